/*
 * Answers two questions about the phone's connection: the name of the joined Wi-Fi, and whether
 * mobile data carries the traffic.
 */
package be.valretro.mobile.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    /**
     * The SSID of the wifi network the phone is on, without quotes, or null when it is on none.
     */
    public static String getCurrentSsid(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Without a connected Wi-Fi network there is no name to give, so null is returned before
        // WifiManager is asked.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // UNKNOWN_SSID is the system's placeholder when the name cannot be read, so it counts as
        // no network.
        if (info == null || info.getSSID() == null || info.getSSID().equals(WifiManager.UNKNOWN_SSID)) {
            return null;
        }
        // Android reports a readable SSID in double quotes; for example, "Home" with its quotes
        // comes back as Home.
        return info.getSSID().replace("\"", "");
    }

    /**
     * True when mobile data carries the traffic.
     */
    public static boolean isCellularData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
