/*
 * Feeds hand-built byte arrays to the sensor characteristic mappers and checks the decoded fields.
 * It also checks one round trip, where the interval settings re-encode to their input bytes. The
 * first test opens a FroggeeConnection on a Robolectric Bluetooth device because those mappers
 * take one in their constructor.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeIntervalRecordSettings;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeePulseRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The byte layouts of the sensor's characteristics as the codecs read (and write) them.
 */
@RunWith(RobolectricTestRunner.class)
public class FroggeeCodecsTest {
	/**
	 * Narrows each int to a byte so values above 127 can be written as 0x80 to 0xFF; (byte) 0xFF
	 * is -1, and each mapper decides whether to read it signed or unsigned.
	 */
	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < values.length; i++) b[i] = (byte) values[i];
		return b;
	}

	@Test
	public void numbersAreLittleEndianAndCountsUnsigned() {
		FroggeeConnection connection = FroggeeConnection.open(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("F0:0E:00:00:FF:01"));

		// Eight bytes hold two little-endian 32-bit counters: 04 03 02 01 gives 0x01020304, and 10
		// 27 00 00 gives 0x2710, which is 10000.
		FroggeeTotalPulses read = (FroggeeTotalPulses) new FroggeeDayCountersMapper(connection).call(bytes(0x04, 0x03, 0x02, 0x01, 0x10, 0x27, 0, 0));
		// All four bytes at 0xFF come back as -1, so this counter is a signed Java int, not
		// widened to an unsigned value.
		FroggeeTotalPulses notified = (FroggeeTotalPulses) new FroggeeDayCountersWatchMapper(connection).call(bytes(0xFF, 0xFF, 0xFF, 0xFF, 1, 0, 0, 0));
		// A 32-bit time followed by two 32-bit indexes; 00 01 00 00 read little-endian is 256.
		FroggeePulseRecord record = (FroggeePulseRecord) new FroggeePulseRecordMapper(connection).call(bytes(0x00, 0xF1, 0x53, 0x65, 7, 0, 0, 0, 0, 1, 0, 0));

		assertEquals(0x01020304, read.totalCount1);
		assertEquals(10000, read.totalCount2);
		assertEquals(-1, notified.totalCount1);
		assertEquals(1, notified.totalCount2);
		assertEquals(0x6553F100, record.recordTime);
		assertEquals(7, record.pulseIndex1);
		assertEquals(256, record.pulseIndex2);
		// Same four bytes as the record time: 0x6553F100 is 1700000000.
		assertEquals(1700000000, (int) new FroggeeTimeMapper(connection).call(bytes(0x00, 0xF1, 0x53, 0x65)));
		// Optical input bytes are widened unsigned: 128 and 255 stay as they are instead of
		// becoming -128 and -1.
		assertArrayEquals(new int[]{0, 127, 128, 255}, (int[]) new FroggeeOpticalInputMapper(connection).call(bytes(0, 127, 128, 255)));
	}

	@Test
	public void valuesSettingsPingAndTexts() {
		// DD FF read little-endian is 0xFFDD, which is -35 as a signed 16-bit value; the mapper
		// returns it as -3.5.
		FroggeeRealtimeValues values = (FroggeeRealtimeValues) new FroggeeRealtimeValuesMapper().call(bytes(0xDD, 0xFF, 55, 90));
		byte[] settingsBytes = bytes(0x80, 0x51, 0x01, 0, 0x10, 0x0E, 0, 0, 24, 10);
		FroggeeIntervalRecordSettings settings = (FroggeeIntervalRecordSettings) new FroggeeIntervalRecordSettingsMapper().call(settingsBytes);
		// The first byte is the success flag, and the second is the RSSI read signed: 0xC4 is -60.
		FroggeeRFResponse answered = (FroggeeRFResponse) new FroggeeRFResponseMapper().call(bytes(1, 0xC4));
		FroggeeRFResponse silent = (FroggeeRFResponse) new FroggeeRFResponseMapper().call(bytes(0, 0));

		assertEquals(-3.5, values.temperature, 1e-9);
		assertEquals(55, values.humidity);
		assertEquals(90, values.batteryLevel);
		assertEquals(86400, settings.dayPeriod);
		assertEquals(3600, settings.startTime);
		assertEquals(24, settings.recordsPerDay);
		assertEquals(10, settings.recordsLeftInDay);
		assertArrayEquals(settingsBytes, settings.toBytes());
		assertTrue(answered.success);
		assertEquals(-60, answered.rssi);
		assertFalse(silent.success);
		assertEquals("F000000001", new FroggeeSerialNumberMapper().call("F000000001".getBytes(StandardCharsets.UTF_8)));
		// A null read yields the placeholder "???" instead of throwing.
		assertEquals("???", new FroggeeSerialNumberMapper().call(null));
		assertEquals("2.0.0", new FroggeeFirmwareVersionMapper().call("2.0.0".getBytes(StandardCharsets.UTF_8)));
	}
}
