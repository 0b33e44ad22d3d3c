/*
 * Keeps app-wide state and drives switching of the active service location. The current location
 * and its meta info are always read from DataContext, never cached here. setServiceLocation asks
 * the async API for meta info and triggers, replaces the activity's geofences as soon as triggers
 * arrive, then zips the results, stores them in DataContext and notifies the activity.
 * refreshServiceLocation reloads all locations and re-applies the one whose id matches the active
 * one. logout clears stored user data and the static token.
 */
package be.valretro.mobile.android;

import be.valretro.mobile.android.api.ValretroAPI;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.location.geofencing.ValretroGeoFence;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;
import be.valretro.mobile.android.util.LiteCloseable;
import be.valretro.mobile.android.util.LocaleUtil;

import com.crashlytics.android.Crashlytics;

import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class GlobalState {

	/**
	 * With an unbounded queue the pool never grows past its single core thread, so submitted tasks
	 * run one at a time in submission order.
	 */
	public static final Executor EXECUTOR = new ThreadPoolExecutor(
		1, // core pool size
		4, // max pool size
		10, // seconds to keep threads alive
		TimeUnit.SECONDS,
		new LinkedBlockingQueue<Runnable>());

	/**
	 * Pairs a location with its meta info so the zip step can hand both to the storing step; the
	 * triggers are dropped there because they were already used.
	 */
	static class ServiceLocationWithMeta {
		public final ServiceLocation serviceLocation;
		public final ServiceLocationMetaInfo serviceLocationMetaInfo;

		public ServiceLocationWithMeta(ServiceLocation serviceLocation, ServiceLocationMetaInfo serviceLocationMetaInfo) {
			this.serviceLocation = serviceLocation;
			this.serviceLocationMetaInfo = serviceLocationMetaInfo;
		}
	}

	private static ValretroAPI getAPI() {
		return ValretroApp.getAsyncAPI();
	}

	public static String getCurrencySymbol() {
		// With no active location, the symbol comes from the device's default locale;
		// Currency.getInstance throws if that locale has no supported country.
		if (getServiceLocation() == null) {
			return LocaleUtil.getCurrencySymbol(Currency.getInstance(Locale.getDefault()));
		}
		return getServiceLocation().getCurrencySymbol();
	}

	public static ServiceLocation getServiceLocation() {
		return DataContext.getActiveServiceLocation();
	}

	public static ServiceLocationMetaInfo getServiceLocationMetaInfo() {
		return DataContext.getServiceLocationMetaInfo();
	}

	/**
	 * The waiting indicator is closed once the logout call emits a result or fails.
	 */
	public static void logout(final MainActivity activity) {
		// The waiting indicator is shown before the request so it covers the whole call.
		final LiteCloseable showWaitingCloseable = activity.showWaiting();
		getAPI()
			.logout()
			.doOnError(throwable -> showWaitingCloseable.close())
			.subscribe(logoutResult -> {
				// On success, stored user data and the token are cleared and geofences removed
				// before the welcome screen is loaded; on error only the indicator closes and the
				// user stays logged in.
				DataContext.clearLoggedInUserData();
				token = null;
				activity.removeAllGeofences();
				showWaitingCloseable.close();
				activity.load(WelcomeFragment.newInstance());
			});
	}

	/**
	 * Replaces the registered geofences with the ones built from the given triggers.
	 */
	private static void onReceivedTriggers(final MainActivity activity, List<Trigger> triggers) {
		// Remove existing geofences
		if (activity != null) {
			// Removing first keeps geofences of the previous location from staying next to the new
			// ones; a null activity makes this method do nothing.
			activity.removeAllGeofences();
		}

		// Create new ones
		if (activity != null) {
			activity.addGeofences(ValretroGeoFence.getValretroGeoFences(triggers));
		}
	}

	/**
	 * Only written here by logout, which resets it to null.
	 */
	public static String token = null;

	public static Observable<Void> refreshServiceLocation(final MainActivity activity) {
		// Requires an active location: getServiceLocation() returning null throws here. The id is
		// read before the request, so matching uses the location that was active at call time.
		long activeServiceLocationId = getServiceLocation().getId();
		return getAPI().getAllServiceLocations()
			.flatMap(serviceLocations -> {
				for (ServiceLocation serviceLocation : serviceLocations) {
					// Example: active id 42 and a response of ids 7 and 42 applies the fresh copy
					// of 42, updating its stored data.
					if (serviceLocation.getId() == activeServiceLocationId) {
						return setServiceLocation(activity, serviceLocation);
					}
				}
				// If the active location is no longer listed, one null is emitted and nothing
				// stored changes.
				return Observable.just(null);
			});

	}

	public static Observable<Void> setServiceLocation(final MainActivity activity, final ServiceLocation serviceLocation) {
		Observable<ServiceLocationMetaInfo> o1 = getAPI().getServiceLocationMetaInfo(serviceLocation.getId());
		Observable<ServiceLocation> o2 = Observable.just(serviceLocation);
		// Geofences are replaced as soon as triggers arrive, even if the meta info request later
		// fails and nothing else is stored.
		Observable<List<Trigger>> o3 = getAPI().getTriggers(serviceLocation.getId()).map(triggers -> {
			onReceivedTriggers(activity, triggers);
			return triggers;
		});

		// zip waits for one item from each source, in the order location, meta info, triggers,
		// matching the lambda's parameters; storing and notifying run only once the caller
		// subscribes.
		return Observable
			.zip(o2, o1, o3, (location, metaInfo, triggers) -> new ServiceLocationWithMeta(location, metaInfo))
			.map(serviceLocationWithMeta -> {
				// The serial is recorded only for locations that have a Valretro.
				if (serviceLocationWithMeta.serviceLocation.hasValretro()) {
					Crashlytics.setString("valretroSerial", serviceLocationWithMeta.serviceLocationMetaInfo.getSerialNumber());
				}
				// Both values are stored before the activity is notified, so anything reading
				// DataContext during the callback sees the new location.
				DataContext.storeActiveServiceLocation(serviceLocationWithMeta.serviceLocation);
				DataContext.storeServiceLocationMetaInfo(serviceLocationWithMeta.serviceLocationMetaInfo);
				activity.onServiceLocationChanged(serviceLocationWithMeta.serviceLocation, serviceLocationWithMeta.serviceLocationMetaInfo);
				// The result carries no value; callers only learn that the switch completed.
				return null;
			});
	}

}
