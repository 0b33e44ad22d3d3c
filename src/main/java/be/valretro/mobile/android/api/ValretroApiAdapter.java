/*
 * Builds the Retrofit instances the app uses for the main JSON API, the image server and the
 * monitor's local hotspot, each with a new OkHttp client per call. The API and image adapters
 * share a static header interceptor and a static GsonBuilder with the custom date and enum
 * adapters, and put NullOnEmptyConverterFactory ahead of Gson so empty bodies decode to null. The
 * hotspot adapter has none of these and, on Lollipop and newer, binds its sockets to a Wi-Fi
 * network when one exists.
 */
package be.valretro.mobile.android.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.model.ApplianceCategory;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.model.ApplianceTrainingState;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.ControllableNodeStatus;
import be.valretro.mobile.android.model.ControllableNodeType;
import be.valretro.mobile.android.model.InstallQuestionPhase;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.SensorChannelType;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.model.SensorUsageSensors;
import be.valretro.mobile.android.model.ValretroHotspotNetworkList;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.model.json.DateTimeSerializer;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConnectionEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationConsumptionEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationPhaseEnum;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationTypeEnum;
import be.valretro.mobile.android.ui.activity.MainActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ValretroApiAdapter {

    /**
     * Runs on every request of the API and image clients. addHeader appends rather than replaces,
     * so a header also set on a service method is present twice. GlobalState.token is read per
     * request, so a new token applies to the next call without rebuilding the adapter.
     */
    private final static Interceptor mRequestInterceptor = chain -> {
        Request.Builder requestBuilder = chain.request().newBuilder()
                .addHeader("Content-Encoding", "utf-8")
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");

        // Send the token header in when already logged in and having a token.
        if(GlobalState.token != null) {
            // With a null token the header is left out entirely rather than sent empty.
            requestBuilder.addHeader("token", GlobalState.token);
        }

        return chain.proceed(requestBuilder.build());
    };

    /**
     * Each create() makes a new Gson from these registrations, so an adapter added here applies to
     * the API and image converters and to createGson, but not to the hotspot adapter.
     */
    private static final GsonBuilder gsonBuilder =
            new GsonBuilder()
                    .registerTypeAdapter(Date.class, DateTimeSerializer.INSTANCE)
                    .registerTypeAdapter(ConsumptionType.class, ConsumptionType.SERIALIZER)
                    .registerTypeAdapter(ApplianceCategory.class, ApplianceCategory.SERIALIZER)
                    .registerTypeAdapter(ApplianceStatus.class, ApplianceStatus.SERIALIZER)
                    .registerTypeAdapter(SensorChannelType.class, SensorChannelType.SERIALIZER)
                    .registerTypeAdapter(SensorUsageSensors.class, SensorUsageSensors.SERIALIZER)
                    .registerTypeAdapter(SensorChannelUnit.class, SensorChannelUnit.SERIALIZER)
                    .registerTypeAdapter(TriggerType.class, TriggerType.SERIALIZER)
                    .registerTypeAdapter(InstallQuestionPhase.class, InstallQuestionPhase.SERIALIZER)
                    .registerTypeAdapter(ValretroHotspotNetworkList.class, ValretroHotspotNetworkList.SERIALIZER)
                    .registerTypeAdapter(ApplianceTrainingState.class, ApplianceTrainingState.SERIALIZER)
                    .registerTypeAdapter(PlugAction.class, PlugAction.SERIALIZER)
                    .registerTypeAdapter(ChannelConfigurationPhaseEnum.class, ChannelConfigurationPhaseEnum.SERIALIZER)
                    .registerTypeAdapter(ChannelConfigurationConsumptionEnum.class, ChannelConfigurationConsumptionEnum.SERIALIZER)
                    .registerTypeAdapter(ChannelConfigurationConnectionEnum.class, ChannelConfigurationConnectionEnum.SERIALIZER)
                    .registerTypeAdapter(ChannelConfigurationTypeEnum.class, ChannelConfigurationTypeEnum.SERIALIZER)
                    .registerTypeAdapter(ValretroMonitorTypeEnum.class, ValretroMonitorTypeEnum.SERIALIZER)
                    .registerTypeAdapter(ControllableNodeType.class, ControllableNodeType.SERIALIZER)
                    .registerTypeAdapter(ControllableNodeStatus.class, ControllableNodeStatus.SERIALIZER);

    public static Gson createGson() {
        return gsonBuilder.create();
    }

    /**
     * This makes sure that the network used will be a Wifi network, not 3G.
     */
    @TargetApi(21)
    private static void forceProperNetwork(MainActivity activity, OkHttpClient.Builder builder) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Takes the first network of Wi-Fi type and binds the client's sockets to it, so hotspot
        // traffic goes over Wi-Fi even when mobile data is the default route. If no network is
        // Wi-Fi the builder is unchanged and normal routing applies.
        for(Network network : cm.getAllNetworks()) {
            android.net.NetworkInfo info = cm.getNetworkInfo(network);
            // getNetworkInfo may return null for a network the system no longer knows; such
            // entries are skipped.
            if(info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                builder.socketFactory(network.getSocketFactory());
                break;
            }
        }
    }

    /**
     * Read and connect timeouts are 20 seconds. The base URL comes from the valretro.api.url
     * system property when set; Retrofit needs a base URL ending in '/', hence the appended slash
     * on the default.
     */
    public static Retrofit getAPIAdapter() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(mRequestInterceptor);

        // Retrofit asks converter factories in the order added, so NullOnEmptyConverterFactory
        // sees each response first and hands non-empty bodies to the Gson converter added after
        // it.
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("valretro.api.url", "https://app1pub.api.example" + "/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    public static Retrofit getHotspotAdapter(MainActivity activity) {
        return getHotspotAdapter(activity, System.getProperty("valretro.hotspot.url", "http://10.30.0.100/gateway/apipublic/"));
    }

    /**
     * Only a read timeout is set, so connects use OkHttp's default. Without the interceptor,
     * hotspot requests carry neither the token nor the JSON headers, and Gson has no custom
     * adapters.
     */
    public static Retrofit getHotspotAdapter(MainActivity activity, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS);

        // Network and getAllNetworks exist only from API 21; older devices keep default routing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            forceProperNetwork(activity, builder);
        }

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Same setup as getAPIAdapter, token and empty-body handling included, but aimed at the image
     * server, overridable through valretro.image.url.
     */
    public static Retrofit getImageAPIAdapter() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(mRequestInterceptor);

        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("valretro.image.url", "http://static.images.example:9000/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .build();
    }

    /**
     * Needed when the response is empty
     */
    static class NullOnEmptyConverterFactory extends Converter.Factory {
        /**
         * Private, yet reachable from the enclosing adapter, which creates it only in the API and
         * image builders.
         */
        private NullOnEmptyConverterFactory() {}

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // nextResponseBodyConverter skips this factory and returns the next one able to handle
            // the type, here Gson.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                // Only a declared length of zero yields null; a body of unknown length, reported
                // as -1, is passed to the delegate.
                if (body.contentLength() == 0) return null;
                return delegate.convert(body);
            };
        }
    }

}
