/*
 * Retrofit endpoint that posts a multipart image body to the service location's image-server path
 * and returns the uploaded images.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.UploadedImage;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ValretroImageAPIService {

    @POST("imageserver/{serviceLocationId}")
    Observable<List<UploadedImage>> uploadImages(@Path("serviceLocationId") int serviceLocationId, @Body RequestBody requestBody);

}
