package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.KeyValue;
import be.valretro.mobile.android.model.ValretroHotspotNetworkList;
import be.valretro.mobile.android.ui.activity.MainActivity;

import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import retrofit2.Response;

import rx.Observable;

/**
 * Communicates with the monitor's hotspot
 */
public class ValretroHotspotAPI extends ValretroBaseAPI {

    /**
     * The retrofit API service
     */
    private final ValretroHotspotAPIService api;

    /**
     * Create the hotspot API
     */
    public ValretroHotspotAPI(MainActivity activity) {
        api = ValretroApiAdapter.getHotspotAdapter(activity).create(ValretroHotspotAPIService.class);
    }

    public ValretroHotspotAPI(MainActivity activity, String url) {
        api = ValretroApiAdapter.getHotspotAdapter(activity, url).create(ValretroHotspotAPIService.class);
    }

    /**
     * Create a call on the hotspot
     */
    private RequestBody makeRequest(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data.getBytes(Util.UTF_8));
    }

    /**
     * Send the connect command to the monitor
     */
    public Observable<Void> connect() {
        return async(api.connect(makeRequest("connect")));
    }

    /**
     * Get a list of networks that the monitor can connect to
     */
    public Observable<ValretroHotspotNetworkList> getNetworks() {
        return async(api.getNetworks(makeRequest("load"))).map((JsonArray array) -> new ValretroHotspotNetworkList(array));
    }

    /**
     * Get the wifi info of the monitor as a key-value map
     */
    public Observable<Map<String, String>> getWifiInfo() {
        return async(api.getWifiInfo()).map(keyValues -> {
            if(keyValues == null) {
                return null;
            }

            Map<String, String> map = new HashMap<String, String>();

            for(KeyValue kv : keyValues) {
                map.put(kv.key, kv.value);
            }

            return map;
        });
    }

    @Override
    protected Observable<?> relogin() {
        return null;
    }

    /**
     * Set wifi access point and password credentials at the monitor
     */
    public Observable<Integer> setPassword(String user, String password) {
        return async(api.setPassword(makeRequest(String.format("setWifiCredentials,wifiPassword=%s,accesspointId=%s", password, user))))
                .map((Response<Void> response) -> response.code());
    }

}
