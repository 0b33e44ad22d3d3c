/*
 * Checks how FroggeeInstallState turns the install flow's choices into a SensorChannel: pulses per
 * unit, channel number, meter type and unit. It also checks that a reinstall started from a stored
 * channel, or restored from a Parcel, gives those values back. The last test checks that the Gson
 * built by ValretroApiAdapter writes each SensorChannelUnit as its numeric code.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pulses per unit from the pulses and decimals chosen in the install flow, and what the counts then measure.
 */
@RunWith(RobolectricTestRunner.class)
public class FroggeeInstallStateTest {
	@Test
	public void pulsesPerUnitAreThePulsesTimesTenToTheDecimals() {
		FroggeeInstallState state = new FroggeeInstallState();
		state.type = FroggeeInstallType.GAS;
		state.input = FroggeeInput.TWO;
		state.useMagnetic = true;
		state.pulses = 10;
		state.decimals = 2;
		state.unit = SensorChannelUnit.CUBIC_METER;

		// Pulses per unit here are 10 × 10² = 1000. The same state is then changed and converted
		// again, and gas still reports 1000, so each SensorChannel holds the fields as they were
		// at its own call.
		SensorChannel gas = state.toSensorChannel();
		// With decimals at -1, the test expects the pulses to stay at 10 rather than be scaled.
		state.decimals = -1;
		state.type = FroggeeInstallType.WATER;
		SensorChannel water = state.toSensorChannel();

		assertEquals(2, gas.getChannel());
		assertEquals(1000, gas.getPulses(), 0);
		assertTrue(gas.isGas());
		assertFalse(gas.isOptical());
		assertEquals(0, gas.getLeak());
		assertEquals(10, water.getPulses(), 0);
		assertTrue(water.isWater());
		assertEquals("Water", water.getName());
		// 2500 pulses counted on input two are 2.5 m³
		assertEquals(2.5, new FroggeeTotalPulses(7, 2500).get(gas) * gas.getChannelMultiplier(), 1e-9);
		// The first count given to FroggeeTotalPulses is the one read for channel 1, so the same
		// reading gives 7 for channel 1 and 2500 for channel 2.
		assertEquals(7, new FroggeeTotalPulses(7, 2500).get(channel(1)));
	}

	@Test
	public void aReinstallKeepsTheChannelsPulsesAndUnit() {
		SensorChannel stored = channel(2);

		// The reinstall takes over the stored channel 2: its number becomes input TWO and decimals
		// become 0, so 100 pulses × 10⁰ come back as 100.
		FroggeeInstallState state = FroggeeInstallState.forInputReinstall(new SensorActivation(), stored);
		SensorChannel again = state.toSensorChannel();

		assertEquals(FroggeeInput.TWO, state.input);
		assertEquals(0, state.decimals);
		assertEquals(stored.getPulses(), again.getPulses(), 0);
		assertEquals(SensorChannelUnit.GALLON, again.getUom());
		assertEquals(stored.getThreshold(), again.getThreshold());
		assertTrue(again.isOptical());
	}

	@Test
	public void aReinstallKeepsItsSensorAndPulsesThroughAParcel() {
		SensorActivation activation = new SensorActivation();
		activation.setSensorId(12);
		Parcel parcel = Parcel.obtain();
		FroggeeInstallState.forInputReinstall(activation, channel(2)).writeToParcel(parcel, 0);
		// Rewinds the parcel, because writing left its position at the end and reading must start
		// at zero.
		parcel.setDataPosition(0);

		FroggeeInstallState restored = FroggeeInstallState.CREATOR.createFromParcel(parcel);

		assertEquals(12, restored.sensorId);
		assertEquals(100, restored.toSensorChannel().getPulses(), 0);
	}

	@Test
	public void unitsTravelAsTheirCodes() {
		Gson gson = ValretroApiAdapter.createGson();

		assertEquals("3", gson.toJson(SensorChannelUnit.GALLON));
		assertEquals(SensorChannelUnit.KILOWATT_HOUR, gson.fromJson("4", SensorChannelUnit.class));
		// A code with no matching unit reads as null rather than failing.
		assertNull(gson.fromJson("9", SensorChannelUnit.class));
	}

	/**
	 * Builds a stored water channel on the given input: optical, enabled, 100 pulses per gallon
	 * and threshold 90.
	 */
	private static SensorChannel channel(int number) {
		SensorChannel channel = new SensorChannel();
		channel.setChannel(number);
		channel.setMeasuringType(FroggeeInstallType.WATER.type);
		channel.setEnabled(true);
		channel.setOptical(true);
		channel.setPulses(100);
		channel.setThreshold(90);
		channel.setUom(SensorChannelUnit.GALLON);
		return channel;
	}
}
