/*
 * Follows a GPS_REACH trigger from the stub server to a fired action. A location change inside the
 * 100 m radius must produce exactly one geofence intent. Running GeoFencingBroadcastReceiver with
 * that intent must record the firing and set the heater's last action to OFF. Logging out through
 * the profile page must then remove the fence.
 */
package be.valretro.mobile.android.system.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.fragment.controllablenode.TriggersTest;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;
import be.valretro.mobile.android.ui.fragment.profile.ProfileFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GeoFencingBroadcastReceiverTest extends TriggersTest {
	@Test
	public void reachingAPlaceTriggerFiresItOnTheServerAndLoggingOutRemovesItsFence() {
		long home = home();
		JsonObject heater = node("Heater");
		Trigger reach = new Trigger();
		reach.setLabel("Heater off when home");
		reach.setType(TriggerType.GPS_REACH);
		reach.setAction(PlugAction.OFF);
		reach.setLatitude(50.85);
		reach.setLongitude(4.35);
		reach.setRadius(100);
		reach.getControllableNodeIds().add(heater.get("controllableNodeId").getAsLong());
		// The trigger is serialized with the app's own Gson setup so the stored JSON has the
		// fields the app parses back; the returned record carries the new triggerId.
		String id = server.store.add(server.store.get("trigger", home), "triggerId", ValretroApiAdapter.createGson().toJsonTree(reach).getAsJsonObject()).get("triggerId").getAsString();
		deviceAt(50.86, 4.35);
		loginAsDemo();

		// The result is discarded here, so that the emptiness check below concerns only intents
		// from the following location change.
		geofenceIntents();
		// 50.85135 is about 150 m north of the fence centre at 50.85, outside the 100 m radius;
		// 50.85054 is about 60 m north, inside it.
		LocationServices.GeofencingApi.onLocationChanged(location(50.85135, 4.35));
		assertTrue(geofenceIntents().isEmpty());
		LocationServices.GeofencingApi.onLocationChanged(location(50.85054, 4.35));
		List<Intent> reached = geofenceIntents();
		assertEquals(1, reached.size());
		Robolectric.buildService(GeoFencingBroadcastReceiver.class, reached.get(0)).create().startCommand(0, 1);
		waitFor("trigger fired", () -> server.store.get("fired", home).values().stream().anyMatch(f -> id.equals(f.get("triggerId").getAsString())));
		assertEquals(ValretroApiAdapter.createGson().toJsonTree(PlugAction.OFF), heater.get("lastAction"));

		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_profile).performClick();
		View profile = waitForPage(ProfileFragment.class).getView();
		profile.findViewById(R.id.fragment_profile_logout).performClick();
		waitForPage(WelcomeFragment.class);
		// Repeats out-then-in crossings until a pair yields no intent, which allows for the fence
		// removal finishing after the welcome page appears.
		waitFor("crossing the fence to start nothing", () -> {
			LocationServices.GeofencingApi.onLocationChanged(location(50.86, 4.35));
			LocationServices.GeofencingApi.onLocationChanged(location(50.85, 4.35));
			return geofenceIntents().isEmpty();
		});
	}
}
