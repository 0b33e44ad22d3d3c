package be.valretro.mobile.android.system.notifications;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Service that listens to token refresh broadcasts by Google.
 * All this does is start the registration service, which will register the refreshed token.
 */
public class GCMInstanceIDListenerService extends InstanceIDListenerService {
    /**
     * Called when the previous token is no longer valid; fetching and uploading the new token is
     * left to the registration service.
     */
    @Override
    public void onTokenRefresh() {
        Intent registrationService = new Intent(this, GCMRegistrationService.class);
        startService(registrationService);
    }
}
