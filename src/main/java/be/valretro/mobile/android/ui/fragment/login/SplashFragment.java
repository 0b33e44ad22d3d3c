/*
 * Runs the start-up sequence each time the fragment resumes. Google Play services are checked
 * first; only a successful check creates a Loader, which starts GCM registration when no device
 * token is stored and then requests the server configuration. A forced update shows a blocking
 * dialog; otherwise the configuration is stored, and either a recommended-update dialog is shown
 * or auto-login is tried with the stored refresh token. A refreshed token continues through
 * initAfterLogin; no refresh token or a failed refresh loads WelcomeFragment. Other Play services
 * states show Google's error dialog or try to start a resolution.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.model.ServerConfiguration;
import be.valretro.mobile.android.model.UserToken;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.notifications.GCMRegistrationService;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.dialog.ForceUpdateDialog;
import be.valretro.mobile.android.ui.dialog.RecommendedUpdateDialog;
import be.valretro.mobile.android.util.Logger;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class SplashFragment extends BaseLoginFragment {

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    public SplashFragment() {
        // Page id 2 with the app name as its title.
        super(2, "splash", R.string.app_name, R.layout.activity_splash);
    }

    public void checkForGooglePlayServices() {
        int returnCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getMainActivity());
        switch (returnCode) {
            case ConnectionResult.SUCCESS:
                // Only a successful check starts loading; every other case ends the flow until the
                // next onResume.
                new Loader(getMainActivity()).loadServerConfiguration();
                break;
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
                // These codes get Google's own error dialog with request code 0; loading is not
                // started.
                GoogleApiAvailability.getInstance().getErrorDialog(getMainActivity(), returnCode, 0).show();
                break;
            case ConnectionResult.SIGN_IN_REQUIRED:
                // A failure to send the resolution intent is logged and nothing else happens.
                ConnectionResult result2 = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null);
                try {
                    result2.startResolutionForResult(getMainActivity(), 0);
                } catch (IntentSender.SendIntentException e) {
                    Logger.e(this, "Error at SIGN_IN_REQUIRED", e);
                }
                break;
            case ConnectionResult.INVALID_ACCOUNT:
                ConnectionResult result = new ConnectionResult(ConnectionResult.INVALID_ACCOUNT, null);
                try {
                    result.startResolutionForResult(getMainActivity(), 0);
                } catch (IntentSender.SendIntentException e) {
                    Logger.e(this, "Error at INVALID_ACCOUNT", e);
                }
                break;
            case ConnectionResult.RESOLUTION_REQUIRED:
                ConnectionResult result1 = new ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, null);
                try {
                    result1.startResolutionForResult(getMainActivity(), 0);
                } catch (IntentSender.SendIntentException e) {
                    Logger.e(this, "Error at RESOLUTION_REQUIRED", e);
                }
                // Codes that no case matches fall through and nothing happens.
                break;
    }
}

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each resume with a successful check starts a new Loader and a
        // new configuration request.
        checkForGooglePlayServices();
    }

    /**
     * Keeps the activity it was created with and uses the outer fragment's getAPI and
     * initAfterLogin.
     */
    class Loader {
        private final MainActivity activity;

        public Loader(MainActivity activity) {
            this.activity = activity;
        }

        private void loadServerConfiguration() {
            // Started before the configuration request, so it runs whatever the configuration
            // says.
            updateGCMToken();
            // Uses the app-wide asynchronous API rather than the fragment's, and only the success
            // case is handled.
            ValretroApp.getAsyncAPI().getServerConfiguration(2020902, Build.VERSION.SDK_INT).subscribe(serverConfiguration -> onServerConfigurationLoaded(serverConfiguration));
        }

        void onServerConfigurationLoaded(ServerConfiguration serverConfiguration) {
            onServerConfigurationReceived(serverConfiguration);
        }

        private void onServerConfigurationReceived(ServerConfiguration serverConfiguration) {
            // A forced update stops the flow here without storing the configuration.
            if (serverConfiguration.isForceUpdate()) {
                activity.showDialog(ForceUpdateDialog.newInstance());
            } else {
                // Stored before the recommended-update check.
                DataContext.storeServerConfiguration(serverConfiguration);

                // The recommended dialog appears only when the server suggests it and DataContext
                // still allows showing it; in that case auto-login is not started here.
                if (serverConfiguration.isRecommendedUpdate() && DataContext.showRecommendedUpdate()) {
                    activity.showDialog(RecommendedUpdateDialog.newInstance());
                } else {
                    tryAutoLogin();
                }
            }
        }

        private void updateGCMToken() {
            // A stored non-empty token skips registration; with an empty one,
            // GCMRegistrationService is started.
            if (!DataContext.getGcmDeviceToken().isEmpty()) return;

            Intent intent = new Intent(activity, GCMRegistrationService.class);
            activity.startService(intent);
        }

        private void tryAutoLogin() {
            LoginInformation loginInfo = DataContext.getLoginInformation();

            // A missing record or a missing refresh token both mean the user has to sign in again.
            if (loginInfo == null || loginInfo.getRefreshToken() == null) {
                activity.load(WelcomeFragment.newInstance());
            } else {
                getAPI().refreshToken(loginInfo.getRefreshToken()).subscribe(newToken -> onTokenRefreshed(newToken), throwable -> onTokenRefreshFailed(throwable));
            }
        }

        void onTokenRefreshed(UserToken newToken) {
            // No waiting indicator was opened on this path, so it passes a closeable that does
            // nothing; the close calls in initAfterLogin have no effect.
            initAfterLogin(() -> {});
        }

        void onTokenRefreshFailed(Throwable throwable) {
            // Any refresh failure sends the user to the welcome page.
            activity.load(WelcomeFragment.newInstance());
        }
    }
}
