/*
 * Stores and reads the app's persisted settings and session data through Preference under fixed
 * string keys. Objects such as login information, the active service location, server
 * configuration and location meta info are kept as Gson JSON strings and parsed again on each
 * read. Their getters treat the value "unavailable" as the sign that nothing was stored and return
 * null. Flags and counters are read with a default that applies until a value is stored.
 * Preference.init must have run before any method here is used.
 */
package be.valretro.mobile.android.storage;

import android.text.TextUtils;
import android.util.Log;

import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.model.ServerConfiguration;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;

import com.google.gson.Gson;

import java.util.UUID;

public class DataContext {
    /**
     * Removes the login information and the active service location; the last username, device id,
     * server configuration and display flags stay in place.
     */
    public static void clearLoggedInUserData() {
        Preference.removePreference("propertyLoginInformation");
        Preference.removePreference("propertyActiveServiceLocation");
    }

    public static ServiceLocation getActiveServiceLocation() {
        // The key is read once to test for the sentinel and a second time to parse it. The test
        // ignores case, so any casing of "unavailable" also counts as absent.
        if ((Preference.get("propertyActiveServiceLocation", "unavailable")).equalsIgnoreCase("unavailable")){
            return null;
        } else {
            String string = Preference.get("propertyActiveServiceLocation", "unavailable");
            ServiceLocation serviceLocation = new Gson().fromJson(string, ServiceLocation.class);

            return serviceLocation;
        }
    }

    public static String getDeviceId() {
        // A null default plus TextUtils.isEmpty covers both an unset key and a stored empty
        // string. In either case a random UUID is created and stored, so later calls return the
        // same id.
        String deviceId = Preference.get("PROPERTY_DEVICE_ID", null);

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();

            Preference.store("PROPERTY_DEVICE_ID", deviceId);
        }

        return deviceId;
    }

    public static String getGcmDeviceToken() {
        // Returns an empty string, not null, when no token has been stored.
        return Preference.get("propertyGcmDeviceToken", "");
    }

    public static String getLastLoggedInUsername() {
        String username = Preference.get("propertyLastLoggedInUsername", "unavailable");

        // Unlike the object getters, this sentinel check is case sensitive.
        if (username.equals("unavailable")) {
            return null;
        } else {
            return username;
        }
    }

    public static LoginInformation getLoginInformation() {
        if ((Preference.get("propertyLoginInformation", "unavailable")).equalsIgnoreCase("unavailable")) {
            return null;
        } else {
            String string = Preference.get("propertyLoginInformation", "unavailable");
            LoginInformation loginInformation = new Gson().fromJson(string, LoginInformation.class);

            return loginInformation;
        }
    }

    public static boolean getManualLearning() {
        return Preference.get("PROPERTY_MANUAL_LEARNING", false);
    }

    public static boolean getMultipleLocations() {
        return Preference.get("PROPERTY_MULTIPLE_LOCATIONS", true);
    }

    public static int getSelectedConfigUrl() {
        // Returns -1 until a value is stored; no method in this class stores this key.
        return Preference.get("propertySelectedConfiguration", -1);
    }

    public static int getSelectedEstimation() {
        // Returns 2 until storeSelectedEstimation writes a value.
        return Preference.get("propertySelectedEstimation", 2);
    }

    public static ServerConfiguration getServerConfiguration() {
        if ((Preference.get("propertyServerConfiguration", "unavailable")).equalsIgnoreCase("unavailable")) {
            return null;
        } else {
            String string = Preference.get("propertyServerConfiguration", "unavailable");
            ServerConfiguration serverConfiguration = new Gson().fromJson(string, ServerConfiguration.class);

            return serverConfiguration;
        }
    }

    public static ServiceLocationMetaInfo getServiceLocationMetaInfo() {
        if ((Preference.get("PROPERTY_SERVICE_LOCATION_META_INFO", "unavailable")).equalsIgnoreCase("unavailable")) {
            return null;
        } else {
            String string = Preference.get("PROPERTY_SERVICE_LOCATION_META_INFO", "unavailable");
            ServiceLocationMetaInfo serviceLocationMetaInfo = new Gson().fromJson(string, ServiceLocationMetaInfo.class);

            return serviceLocationMetaInfo;
        }
    }

    public static boolean getShowAppliances() {
        return Preference.get("PROPERTY_SHOW_APPLIANCES", true);
    }

    public static boolean getShowHomeControl() {
        return Preference.get("PROPERTY_SHOW_HOME_CONTROL", true);
    }

    public static boolean getSolarCoinBubble() {
        return Preference.get("PROPERTY_SOLARCOIN_BUBLE", true);
    }

    public static boolean showHiddenAppliances() {
        return Preference.get("PROPERTY_SHOW_HIDDEN_APPLIANCES", false);
    }

    // Returns true on every fifth call, starting with the first
    public static boolean showRecommendedUpdate() {
        // A stored count of 0 returns true and stores 1. Counts 1 to 3 return false and store the
        // next value. A count of 4 stores 0 and returns false, so the call after that returns true
        // again.
        int counter = Preference.get("PROPERTY_SHOW_RECOMMENDED_UPDATE_COUNT", 0);

        // The next count is written before the result is computed, but the result uses the value
        // read on entry.
        storeRecommendedUpdate((counter + 1) % 5);

        return counter % 5 == 0;
    }

    public static boolean showUnlabeledAppliances() {
        return Preference.get("PROPERTY_SHOW_UNLABELED_APPLIANCES", false);
    }

    public static void storeActiveServiceLocation(final ServiceLocation serviceLocation) {
        // Gson turns the object into a JSON string, which getActiveServiceLocation parses back
        // into a ServiceLocation.
        String string = new Gson().toJson(serviceLocation);

        Preference.store("propertyActiveServiceLocation", string);
    }

    public static void storeGcmDeviceToken(final String token) {
        Preference.store("propertyGcmDeviceToken", token);
    }

    public static void storeLastLoggedInUsername(final String username) {
        Preference.store("propertyLastLoggedInUsername", username);
    }

    public static void storeLoginInformation(final LoginInformation loginInformation) {
        Log.i("Login", "Storing login info");

        String string = new Gson().toJson(loginInformation);

        Preference.store("propertyLoginInformation", string);
    }

    public static void storeManualLearning(final boolean manualLearning) {
        Preference.store("PROPERTY_MANUAL_LEARNING", manualLearning);
    }

    public static void storeMultipleLocations(final boolean multipleLocations) {
        Preference.store("PROPERTY_MULTIPLE_LOCATIONS", multipleLocations);
    }

    /**
     * Public, so callers can move the showRecommendedUpdate cycle; for example, storing 0 makes
     * the next check return true.
     */
    public static void storeRecommendedUpdate(final int counter) {
        Preference.store("PROPERTY_SHOW_RECOMMENDED_UPDATE_COUNT", counter);
    }

    public static void storeSelectedEstimation(final int estimation) {
        Preference.store("propertySelectedEstimation", estimation);
    }

    public static void storeServerConfiguration(final ServerConfiguration serverConfiguration) {
        String string = new Gson().toJson(serverConfiguration);

        Preference.store("propertyServerConfiguration", string);
    }

    public static void storeServiceLocationMetaInfo(final ServiceLocationMetaInfo metaInfo) {
        String string = new Gson().toJson(metaInfo);

        Preference.store("PROPERTY_SERVICE_LOCATION_META_INFO", string);
    }

    public static void storeShowAppliances(final boolean show) {
        Preference.store("PROPERTY_SHOW_APPLIANCES", show);
    }

    public static void storeShowHomeControl(final boolean show) {
        Preference.store("PROPERTY_SHOW_HOME_CONTROL", show);
    }

    public static void storeSolarCoinBubble(final boolean show) {
        Preference.store("PROPERTY_SOLARCOIN_BUBLE", show);
    }

    public static void toggleHiddenAppliances() {
        // Reads then writes the inverse of the stored value. An unset key counts as false, so the
        // first toggle stores true.
        boolean showHiddenAppliances = Preference.get("PROPERTY_SHOW_HIDDEN_APPLIANCES", false);

        Preference.store("PROPERTY_SHOW_HIDDEN_APPLIANCES", !showHiddenAppliances);
    }

    public static void toggleUnlabeledAppliances() {
        boolean showUnlabeledAppliances = Preference.get("PROPERTY_SHOW_UNLABELED_APPLIANCES", false);

        Preference.store("PROPERTY_SHOW_UNLABELED_APPLIANCES", !showUnlabeledAppliances);
    }
}
