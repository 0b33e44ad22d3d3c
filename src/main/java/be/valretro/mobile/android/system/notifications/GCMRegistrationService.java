package be.valretro.mobile.android.system.notifications;

import android.app.IntentService;
import android.content.Intent;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.util.Logger;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Registers with the Google API Services.
 * The result will be a gcm_token with which we can communicate to google in order to send messages to the application.
 * This token will be registered on the API in order to send the data.
 */
public class GCMRegistrationService extends IntentService {
    public GCMRegistrationService() {
        super("");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String gcmSenderId = "YOUR_GCM_SENDER_ID";

        String scope = "GCM";
        InstanceID instanceID = InstanceID.getInstance(this);

        try {
            // Blocks until the token is issued, or throws IOException.
            String token = instanceID.getToken(gcmSenderId, scope, null);
            Logger.i(this, "Received GCM token");
            Logger.i(this, "Device ID: " + DataContext.getDeviceId());

            // The token is sent to the API together with this device's id, then kept locally.
            ValretroApp.getAsyncAPI().updateGcmToken(DataContext.getDeviceId(), token).subscribe();
            DataContext.storeGcmDeviceToken(token);
        }
        catch (IOException e) {
            Logger.e(this, "Could not update GCM token", e);
        }
    }
}
