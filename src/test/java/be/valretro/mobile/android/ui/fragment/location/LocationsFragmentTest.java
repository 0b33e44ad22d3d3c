/*
 * Contains two tests of the locations list. The first adds an "Office" location for the demo
 * account, with a `GPS_REACH` trigger at its coordinates. It switches to Office, then checks that
 * the home page, the title and the active location follow the switch. It also checks that a
 * simulated position inside the trigger's radius starts `GeoFencingBroadcastReceiver` with the
 * trigger's id. The second test checks that the new-location form passes its name on to the
 * install choice without creating a location.
 */
package be.valretro.mobile.android.ui.fragment.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.system.location.GeoFencingBroadcastReceiver;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallChooseTypeFragment;

import com.google.android.gms.location.GeofencingEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LocationsFragmentTest extends AppTest {
	/**
	 * Opens the locations page from the menu and returns its list once exactly `count` rows are
	 * shown. If `count` does not match the account's locations, the wait never succeeds.
	 */
	private ListView openLocations(int count) {
		activity.findViewById(R.id.menu_item_locations).performClick();
		ListView list = waitForPage(LocationsFragment.class).getView().findViewById(R.id.fragment_locations_list);
		waitFor("locations", () -> list.getChildCount() == count);
		return list;
	}

	@Test
	public void switchingMovesHomeMetaInfoAndGeofencesToTheOtherLocation() {
		long office = server.addLocation(server.accountByName("demo@example.com"), "Office", 51.05, 3.72, "Europe/Brussels", "EUR").get("id").getAsLong();
		Trigger arrive = new Trigger();
		arrive.setType(TriggerType.GPS_REACH);
		arrive.setLatitude(51.05);
		arrive.setLongitude(3.72);
		arrive.setRadius(100);
		// Serializes the trigger with the app's own Gson and stores it in Office's `trigger`
		// collection, using "triggerId" as the id field. The assigned id is kept for the final
		// check of the fence's request id.
		long trigger = server.store.add(server.store.get("trigger", office), "triggerId", ValretroApiAdapter.createGson().toJsonTree(arrive).getAsJsonObject()).get("triggerId").getAsLong();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		loginAsDemo();

		// Two rows are expected: the demo's Home and the added Office. Position 1 is Office.
		ListView list = openLocations(2);
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Confirms the switch; the wait that follows checks the page, the title and the active
		// location id together.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitFor("Office's home", () -> page() instanceof HomeFragment && page().isResumed() && "Office".equals(activity.getTitle().toString())
				&& GlobalState.getServiceLocation().getId() == office);

		// Office has no device installed, so its meta info must report none.
		assertFalse(GlobalState.getServiceLocationMetaInfo().hasValretro());
		// This point is about 11 m north and 7 m east of the trigger's centre, well inside its 100
		// m radius.
		Location there = new Location(LocationManager.GPS_PROVIDER);
		there.setLatitude(51.0501);
		there.setLongitude(3.7201);
		Intent[] fence = new Intent[1];
		// The fences follow the switch once the location client has connected.
		waitFor("the arrival fence", () -> {
			// Each poll sends the position again and runs the pending main-looper tasks. A fence
			// registered after an earlier poll can therefore still fire on a later one.
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(there);
			shadowOf(Looper.getMainLooper()).idle();
			// Drains every started-service intent and keeps the last one aimed at
			// `GeoFencingBroadcastReceiver`. Intents for other services are consumed and dropped.
			for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
				if (GeoFencingBroadcastReceiver.class.getName().equals(started.getComponent().getClassName())) {
					fence[0] = started;
				}
			}
			return fence[0] != null;
		});
		// The first request id of the fence must be the stored trigger's id as a string.
		assertEquals(String.valueOf(trigger), fence[0].getStringArrayListExtra(GeofencingEvent.EXTRA_REQUEST_IDS).get(0));
	}

	@Test
	public void newLocationTakesItsNameOnToTheInstallChoice() {
		loginAsDemo();
		openLocations(1);

		page().getView().findViewById(R.id.fragment_locations_main_new).performClick();
		View form = waitForPage(NewLocationFragment.class).getView();
		fill(form, R.id.new_location_name, "Cottage");
		// The form's submit button has the same id as the list page's "new" button, but it is
		// looked up in the form's own view.
		form.findViewById(R.id.fragment_locations_main_new).performClick();

		assertEquals("Cottage", waitForPage(InstallChooseTypeFragment.class).getArguments().getString("serviceLocationName"));
		// The store still holds only the demo's single location, so submitting the form creates
		// none.
		assertEquals(1, server.store.get("locations").size());
	}
}
