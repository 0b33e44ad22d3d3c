// Stand-in for the Crashlytics crash-reporting kit (not served here): logs the values it is given.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "user name = " + name);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "user email = " + email);
    }
}
