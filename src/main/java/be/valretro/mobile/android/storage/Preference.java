/*
 * Wraps one private SharedPreferences file, named by NAME, behind static get and store methods for
 * int, String and boolean values. init must be called with a Context before any other method,
 * because every method uses the static preferences field, which is null until then. Each store or
 * remove opens its own editor and commits it at once.
 */
package be.valretro.mobile.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class Preference {
    /**
     * The overload is chosen by the type of the default. Reading a key that was stored with a
     * different type makes SharedPreferences throw ClassCastException.
     */
    public static int get(final String preference, final int defaultValue) {
        return preferences.getInt(preference, defaultValue);
    }

    public static String get(final String preference, final String defaultValue) {
        return preferences.getString(preference, defaultValue);
    }

    public static boolean get(final String preference, final boolean defaultValue) {
        return preferences.getBoolean(preference, defaultValue);
    }

    public static void init(final Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void removePreference(final String preference) {
        Editor editor = preferences.edit();

        editor.remove(preference);
        // commit writes synchronously; its success flag is not checked here.
        editor.commit();
    }

    public static void store(final String preference, final int value) {
        Editor editor = preferences.edit();

        editor.putInt(preference, value);
        editor.commit();
    }

    public static void store(final String preference, final String value) {
        Editor editor = preferences.edit();

        editor.putString(preference, value);
        editor.commit();
    }

    public static void store(final String preference, final boolean value) {
        Editor editor = preferences.edit();

        editor.putBoolean(preference, value);
        editor.commit();
    }

    private static String NAME = "VALRETRO";
    private static SharedPreferences preferences;
}
