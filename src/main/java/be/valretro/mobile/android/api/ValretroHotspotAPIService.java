/*
 * Retrofit endpoints on the monitor's hotspot. The three installPublic calls share one path and
 * differ only in the command text in the body and the reply type; setPassword returns the raw
 * Response so its status code can be read.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.KeyValue;

import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ValretroHotspotAPIService {

    @Headers("Content-type: application/json")
    @POST("installPublic")
    Observable<Void> connect(@Body RequestBody body);

    @Headers("Content-type: application/json")
    @POST("installPublic")
    Observable<JsonArray> getNetworks(@Body RequestBody body);

    @POST("wifiInfo")
    Observable<List<KeyValue>> getWifiInfo();

    @Headers("Content-type: application/json")
    @POST("installPublic")
    Observable<Response<Void>> setPassword(@Body RequestBody body);

}
