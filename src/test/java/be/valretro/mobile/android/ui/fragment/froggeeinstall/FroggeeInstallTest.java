/*
 * Walks the full Froggee install wizard for a gas meter on input one, with the phone's Bluetooth
 * off at the start. It goes from settings to the gas and water list, then through enabling
 * Bluetooth, scanning, device info, input, type and dial choices, the optical pages, pulse
 * adjustment, decimals, unit, info pages, RF ping and leak level, ending on the home page. It then
 * checks the sensor stub (last ping, channel config, pulse counting), the sensor and channel
 * records on the stub server, and that the list now shows two sensors. next and pick wait for the
 * given page before pressing install_next or a row of install_select_input.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeCharacteristic;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.mobile.android.ui.fragment.settings.froggee.FroggeeListFragment;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonObject;

import java.util.Collection;

import org.junit.Test;

public class FroggeeInstallTest extends AppTest {
	@Test
	public void installsAGasSensorOnInputOneWithBluetoothFirstOff() {
		FroggeeRadio.phoneReady(false);
		FroggeeSensor sensor = new FroggeeSensor("F000000123", "2.0.0");
		// The sensor hears monitor 5010000001 at -70; the ping must reach that monitor, and the
		// ping page is expected to show signal strength 3 for it.
		sensor.monitorsInRange.put("5010000001", -70);
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_gas_water).performClick();
		waitForPage(FroggeeListFragment.class).getView().findViewById(R.id.froggee_list_add).performClick();
		next(FroggeeInstallStart.class);
		next(FroggeeInstallBatteries.class);

		waitForPage(FroggeeInstallEnableBluetoothFragment.class);
		// Once the enable page shows, the adapter is on; the test sends the STATE_ON broadcast
		// itself so the page moves on to the scan.
		assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
		activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
		ListView found = (ListView) waitForPage(FroggeeInstallConnectBluetoothFragment.class).getView();
		FroggeeRadio.inRange(sensor);
		// Two rows are awaited and the sensor is taken to be at position 1.
		waitFor("sensor listed", () -> found.getCount() == 2);
		found.performItemClick(null, 1, 0);
		Fragment info = waitForPage(FroggeeConnectedDeviceInfoFragment.class);
		assertEquals("F000000123", text(info, R.id.froggee_serial));
		// The info page shows the stub's battery level as "90%".
		assertEquals("90%", text(info, R.id.froggee_info_battery_level));
		next(FroggeeConnectedDeviceInfoFragment.class);
		// Row 0 of the inputs is input one, and row 1 of the water/gas choice is taken as gas, as
		// the test name says.
		pick(FroggeeInstallSelectInput.class, 0);
		pick(FroggeeInstallSelectWaterGas.class, 1);
		next(FroggeeInstallRunGas.class);
		pick(FroggeeInstallSelectDials.class, 0);
		waitForPage(FroggeeInstallCheckReflectorFragment.class).getView().findViewById(R.id.install_yes).performClick();
		next(FroggeeInstallOpticalNumeric.class);
		next(FroggeeInstallOpticalNumericSticker.class);
		next(FroggeeInstallOpticalNumericAttach.class);

		Fragment adjust = waitForPage(FroggeeInstallAdjustPulse.class);
		// The slider is only moved once the sensor is sending raw samples on channel 1, so the
		// page is in live adjustment.
		waitFor("live samples", () -> sensor.notifying(FroggeeCharacteristic.CHANNEL_1_RAW_SAMPLES));
		((SeekBar) adjust.getView().findViewById(R.id.optical_adjust_slider)).setProgress(128);
		// 128 is the slider position set just above and must come back as the channel's threshold.
		next(FroggeeInstallAdjustPulse.class);
		next(FroggeeInstallStopGas.class);
		// Row 2 of the decimals list is picked before moving on.
		pick(FroggeeInstallSelectDecimalsFragment.class, 2);
		next(FroggeeInstallSelectDecimalsFragment.class);
		clickItem((RecyclerView) waitForPage(FroggeeInstallSelectUnitFragment.class).getView().findViewById(R.id.install_select_input), 0);
		next(FroggeeInstallSelectUnitFragment.class);
		next(FroggeeInstallInfoConsumptionFragment.class);
		next(FroggeeInstallInfoLeakFragment.class);
		FroggeeInstallPingValretro ping = waitForPage(FroggeeInstallPingValretro.class);
		// The scanning view hides once the RF answer arrives; only then is the signal icon final.
		waitFor("RF answer", () -> ping.scanning.getVisibility() != View.VISIBLE);
		assertEquals(R.drawable.icn_wifistrength3, shadowOf(ping.imageView.getDrawable()).getCreatedFromResId());
		next(FroggeeInstallPingValretro.class);
		pick(FroggeeInstallSelectLeakLevel.class, 2);
		next(FroggeeInstallSelectLeakLevel.class);
		next(FroggeeInstallSave.class);
		waitForPage(FroggeeInstallFinished.class).getView().findViewById(R.id.install_done).performClick();
		waitForPage(HomeFragment.class);

		assertEquals("5010000001", sensor.lastPing);
		// The stub's channel config after install must be exactly these four values.
		assertArrayEquals(new int[]{1, 0, 128, 0}, sensor.channelConfig);
		// Two turns of the meter on input index 0 must move the stub's pulse counter to 2.
		sensor.turn(0, 2);
		assertEquals(2, sensor.pulseIndex[0]);
		Collection<JsonObject> sensors = server.store.get("sensor", location()).values();
		// get() throws if no stored sensor has this serial, which fails the test.
		JsonObject installed = sensors.stream().filter(s -> "F000000123".equals(s.get("serialNumber").getAsString())).findFirst().get();
		assertEquals(sensor.device.getAddress(), installed.get("address").getAsString());
		assertEquals("2.0.0", installed.get("firmware").getAsString());
		assertFalse(installed.get("read").getAsBoolean());
		JsonObject channel = server.store.get("sensorchannel", location()).values().stream()
				.filter(c -> c.get("sensorId").equals(installed.get("sensorId"))).findFirst().get();
		assertEquals(1, channel.get("channel").getAsInt());
		assertTrue(channel.get("optical").getAsBoolean());
		assertEquals(128, channel.get("threshold").getAsInt());
		// The channel must store 100 pulses and leak level 2, the row picked on the leak level
		// page.
		assertEquals(100, channel.get("pulses").getAsInt());
		assertEquals(2, channel.get("leak").getAsInt());
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_gas_water).performClick();
		ListView list = waitForPage(FroggeeListFragment.class).getView().findViewById(R.id.froggee_list_view);
		// Two rows are expected: the demo sensor and the one just installed.
		waitFor("two sensors", () -> list.getCount() == 2);
	}

	private long location() {
		// Uses the first location key in the store, parsed as a long, as the demo location.
		return Long.parseLong(server.store.get("locations").keySet().iterator().next());
	}

	private void next(Class<? extends Fragment> page) {
		waitForPage(page).getView().findViewById(R.id.install_next).performClick();
	}

	private void pick(Class<? extends Fragment> page, int row) {
		ListView list = waitForPage(page).getView().findViewById(R.id.install_select_input);
		list.performItemClick(null, row, row);
	}

	private static String text(Fragment page, int id) {
		return ((TextView) page.getView().findViewById(id)).getText().toString();
	}
}
