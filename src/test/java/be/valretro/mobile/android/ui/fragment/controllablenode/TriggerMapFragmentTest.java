/*
 * Builds a GPS_LEAVE trigger on the map page around a faked device position and checks the camera,
 * circle and marker. It then resizes the circle with the seek bar and saves. Location updates fed
 * to LocationServices' geofencing should start GeoFencingBroadcastReceiver with an exit event only
 * once the device leaves the circle, and not at all after the trigger is deleted.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

import org.junit.Test;

public class TriggerMapFragmentTest extends TriggersTest {
	@Test
	public void placeShowsACircleAroundTheCurrentPositionSizedByTheSeekBarAndItsFenceFiresOnLeavingUntilDeleted() {
		// The permission and position are set before login so they are already in place when the
		// map page opens.
		deviceAt(50.88, 4.70);
		loginAsDemo();
		openTriggers(1);
		addTrigger().getView().findViewById(R.id.fragment_trigger_switch_on).performClick();
		chooseType(TriggerType.GPS_LEAVE);
		TriggerMapFragment page = waitForPage(TriggerMapFragment.class);
		// mGoogleMap stays null until the map is ready, so the test waits for it and for its
		// single circle.
		waitFor("circle drawn", () -> page.mGoogleMap != null && page.mGoogleMap.getCircles().size() == 1);
		GoogleMap map = page.mGoogleMap;
		assertEquals(50.88, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(4.70, map.getCircles().get(0).getCenter().longitude, 1e-9);
		assertEquals(50.88, map.getMarkers().get(0).getPosition().latitude, 1e-9);
		// A new place starts with a 100 m radius.
		assertEquals(100, map.getCircles().get(0).getRadius(), 0);

		SeekBar bar = page.getView().findViewById(R.id.activity_trigger_map_seekbar);
		// The listener's touch callbacks bracket setProgress the way a user's drag would, so code
		// that reacts to the end of a drag runs.
		SeekBar.OnSeekBarChangeListener user = shadowOf(bar).getOnSeekBarChangeListener();
		user.onStartTrackingTouch(bar);
		bar.setProgress(50);
		user.onStopTrackingTouch(bar);
		assertEquals(2000, map.getCircles().get(0).getRadius(), 0);
		// Progress 50 gives 2000 m. Since 2000 / 1609.34 ≈ 1.24, the label shows 1.2 mi.
		assertEquals("1.2 mi", ((TextView) page.getView().findViewById(R.id.activity_trigger_map_value)).getText().toString());
		menu(R.id.menu_done);
		Trigger leaving = saveAs("Leaving");
		assertEquals(TriggerType.GPS_LEAVE, leaving.getType());
		assertEquals(50.88, leaving.getLatitude(), 1e-9);
		assertEquals(4.70, leaving.getLongitude(), 1e-9);
		assertEquals(2000, (int) leaving.getRadius());

		// This first call discards intents started earlier, so later checks see only new ones.
		geofenceIntents();
		// A move of 0.01° north is about 1.1 km, which is inside 2000 m, so no exit fires.
		LocationServices.GeofencingApi.onLocationChanged(location(50.89, 4.70));
		assertTrue(geofenceIntents().isEmpty());
		// Moving 0.1° east at 50.88° latitude is about 11.1 km × cos 50.88° ≈ 7 km, which is well
		// outside the circle.
		LocationServices.GeofencingApi.onLocationChanged(location(50.88, 4.80));
		List<Intent> left = geofenceIntents();
		assertEquals(1, left.size());
		GeofencingEvent event = GeofencingEvent.fromIntent(left.get(0));
		assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, event.getGeofenceTransition());
		// The geofence's request id is the saved trigger's id, written as a string.
		assertEquals(String.valueOf(leaving.getTriggerId()), event.getTriggeringGeofences().get(0).getRequestId());

		// After the save two triggers are listed, and the new one is at position 1.
		listed(2).performItemClick(null, 1, 1);
		waitForPage(TriggerDetailFragment.class).getView().findViewById(R.id.fragment_trigger_delete_button).performClick();
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		listed(1);
		// The test enters and then leaves again after the deletion; the absence of any intent
		// shows that the fence went with the trigger.
		LocationServices.GeofencingApi.onLocationChanged(location(50.88, 4.70));
		LocationServices.GeofencingApi.onLocationChanged(location(50.88, 4.80));
		assertTrue(geofenceIntents().isEmpty());
	}
}
