/*
 * Checks that editing a location saves the new name and a GPS position without changing its other
 * fields. Before logging in, it grants the fine-location permission and plants a last-known GPS
 * fix, so the detail page's GPS button has a position to read. After saving through the menu, it
 * reads the location's record from the stub server. It also waits for the app's global state to
 * pick up the new name.
 */
package be.valretro.mobile.android.ui.fragment.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LocationDetailFragmentTest extends AppTest {
	@Test
	public void savesTheNewNameAndTheGpsPositionKeepingCostAndTimeZone() {
		// The permission is granted before anything else so that the app can read the planted fix
		// when the GPS button is pressed.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(51.2194);
		fix.setLongitude(4.4025);
		fix.setTime(System.currentTimeMillis());
		// The shadow `LocationManager` now returns this fix as the last known GPS location, so the
		// coordinates saved later are known in advance.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		loginAsDemo();
		activity.findViewById(R.id.menu_item_locations).performClick();
		ListView list = waitForPage(LocationsFragment.class).getView().findViewById(R.id.fragment_locations_list);
		// The demo account has a single location, so exactly one row is expected.
		waitFor("locations", () -> list.getChildCount() == 1);

		list.performItemClick(list.getChildAt(0), 0, 0);
		View detail = waitForPage(LocationDetailFragment.class).getView();
		fill(detail, R.id.fragment_location_detail_name, "Cottage");
		detail.findViewById(R.id.fragment_location_gps).performClick();
		// Accepts the dialog that the GPS button opens.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		shadowOf(activity).clickMenuItem(R.id.menu_service_location_save);
		waitForPage(LocationsFragment.class);

		// The store keys locations by their id as a string, so the active location's numeric id is
		// converted before the lookup.
		JsonObject home = server.store.get("locations").get(String.valueOf(GlobalState.getServiceLocation().getId()));
		assertEquals("Cottage", home.get("name").getAsString());
		assertEquals(51.2194, home.get("latitude").getAsDouble(), 1e-9);
		assertEquals(4.4025, home.get("longitude").getAsDouble(), 1e-9);
		// The test never touches the time zone or the cost, so these values show that the save
		// kept the fields it did not edit.
		assertEquals("Europe/Brussels", home.get("timeZone").getAsString());
		assertEquals(0.25, home.get("electricityCost").getAsDouble(), 1e-9);
		// The global state is updated asynchronously after the save, so the test polls instead of
		// asserting at once.
		waitFor("the app reads the new name back", () -> "Cottage".equals(GlobalState.getServiceLocation().getName()));
	}
}
