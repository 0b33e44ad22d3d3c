/*
 * Sets up process-wide services when the app starts: a static reference for the application
 * context, preferences, the bubbles drawable, the local database and Crashlytics, then copies the
 * last logged-in user's name and email into crash reports. getAppContext and getDatabase return
 * null until onCreate has run; the API client is created on first request instead.
 */
package be.valretro.mobile.android;

import android.app.Application;
import android.content.Context;

import be.valretro.mobile.android.api.ValretroAPI;
import be.valretro.mobile.android.model.LoginInformation;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.storage.LocalDatabase;
import be.valretro.mobile.android.storage.Preference;
import be.valretro.mobile.android.ui.fragment.consumption.bubbles.BubblesDrawable;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class ValretroApp extends Application {

	private static LocalDatabase database;
	private static ValretroApp instance;
	private static ValretroAPI api;

	public static Context getAppContext() {
		return instance;
	}

	public static ValretroAPI getAsyncAPI() {
		if (api == null) {
			// Built on the first call and reused afterwards.
			api = new ValretroAPI();
		}
		return api;
	}

	public static LocalDatabase getDatabase() {
		return database;
	}

	@Override public void onCreate() {
		super.onCreate();
		instance = this;
		Preference.init(this);

		BubblesDrawable.init(this);

		database = new LocalDatabase(this);

        // Crashlytics is started before user fields are set on it below.
        Fabric.with(this, new Crashlytics());

        //set previous user info in crashlytics
        LoginInformation loginInformation = DataContext.getLoginInformation();
        // Without stored login information, crash reports carry no user identity.
        if (loginInformation != null) {
            Crashlytics.setUserName(loginInformation.getUsername());
            Crashlytics.setUserEmail(loginInformation.getEmailAddress());
        }
	}
}
