/*
 * Follows the demo sensor's settings through a stub radio. It covers the live battery level, the
 * gas channel's install page, pairing with the energy monitor, choosing a leak alarm and removing
 * the sensor. The stub sensor is put in range before the page opens, with 77% battery and the
 * monitor heard at -85. The store's sensor table is captured once so its later changes can be
 * asserted.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallUpdateWaterGas;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;

public class FroggeeSettingsFragmentTest extends AppTest {
	@Test
	public void showsLiveValuesPairsWithTheMonitorSetsTheLeakAlarmAndRemovesTheSensor() {
		// Marks the phone's radio ready before any sensor is put in range.
		FroggeeRadio.phoneReady(true);
		FroggeeSensor sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000001", "1.0.0"));
		sensor.battery = 77;
		sensor.monitorsInRange.put("5010000001", -85);
		// Uses the store's first location, whose sensor and channel tables are checked below.
		long location = Long.parseLong(server.store.get("locations").keySet().iterator().next());
		Map<String, JsonObject> sensors = server.store.get("sensor", location);
		View settings = openDemoSensorSettings().getView();
		waitFor("live battery level", () -> "77%".equals(((TextView) settings.findViewById(R.id.froggee_info_battery_level)).getText().toString()));
		// Channel 1 must open the water and gas install page with a GAS install state in its
		// arguments.
		settings.findViewById(R.id.froggee_channel_1).performClick();
		assertEquals(FroggeeInstallType.GAS, ((FroggeeInstallState) waitForPage(FroggeeInstallUpdateWaterGas.class).getArguments().getParcelable("FROGGEE_INSTALL_STATE")).type);
		activity.onBackPressed();
		waitForPage(FroggeeSettingsFragment.class).getView().findViewById(R.id.froggee_pair_with_energy).performClick();
		FroggeeConnectFragment connect = waitForPage(FroggeeConnectFragment.class);
		// The scan indicator hides once the sensor answers. The -85 signal then shows as the
		// second strength icon, and the sensor's last ping names the monitor.
		waitFor("RF answer", () -> connect.scanning.getVisibility() != View.VISIBLE);
		assertEquals(R.drawable.icn_wifistrength2, shadowOf(connect.imageView.getDrawable()).getCreatedFromResId());
		assertEquals("5010000001", sensor.lastPing);
		connect.nextView.performClick();
		View leak = waitForPage(FroggeeConnectLeakFragment.class).getView();
		((ListView) leak.findViewById(R.id.install_select_input)).performItemClick(null, 3, 3);
		leak.findViewById(R.id.install_next).performClick();
		View back = waitForPage(FroggeeSettingsFragment.class).getView();
		// After pairing, the stored sensor's read flag is false.
		assertFalse(sensors.values().iterator().next().get("read").getAsBoolean());
		assertTrue(server.store.get("sensorchannel", location).values().stream().allMatch(c -> c.get("leak").getAsInt() == 3));

		// Removal needs the confirmation dialog; it empties the location's sensor table and
		// returns to the sensor list.
		back.findViewById(R.id.froggee_remove).performClick();
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(FroggeeListFragment.class);
		assertTrue(sensors.isEmpty());
	}
}
