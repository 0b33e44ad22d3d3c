/*
 * Uploads pictures for a service location and writes the URL the server returns back into each
 * Picture. relogin returns null, so a 401 goes straight to ValretroBaseAPI's error handling
 * without a retry.
 */
package be.valretro.mobile.android.api;

import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.model.UploadedImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ValretroImageAPI extends ValretroBaseAPI {

    private final ValretroImageAPIService api;

    public ValretroImageAPI() {
        api = ValretroApiAdapter.getImageAPIAdapter().create(ValretroImageAPIService.class);
    }

    @Override
    protected Observable<?> relogin() {
        return null;
    }

    public Observable<Void> uploadImages(int serviceLocationId, List<Picture> pictures) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);

        Map<String, Picture> fileNameMap = new HashMap<>();

        for(Picture picture : pictures) {
            // A fresh random lower-case name replaces any earlier filename and is the key used to
            // match the server's reply.
            picture.setFilename(UUID.randomUUID().toString().toLowerCase() + ".jpg");
            fileNameMap.put(picture.getFilename(), picture);

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), picture.getImageData());

            multipartBuilder.addFormDataPart("upfile", picture.getFilename(), requestBody);
        }

        // Reply entries whose source name matches no sent file are ignored, and pictures absent
        // from the reply get no URL; the observable then emits null.
        return async(api.uploadImages(serviceLocationId, multipartBuilder.build())).map(uploadedImages -> {
            for(UploadedImage image : uploadedImages) {
                if(fileNameMap.containsKey(image.getSourceFileName())) {
                    fileNameMap.get(image.getSourceFileName()).setUrl(image.getFileName());
                }
            }

            return null;
        });
    }

}
