/*
 * Names the Froggee GATT characteristics as enum constants, each holding its parsed UUID, and
 * from() maps a platform characteristic back to its constant by comparing UUIDs.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public enum FroggeeCharacteristic 
{
	/**
	 * All fifteen UUID strings differ only in their first group; from() compares whole UUIDs, so
	 * the shared remainder must match as well.
	 */
	PULSE_INDEX_DAY_VALUES("e3ba1524-2785-005b-6676-d476eabca48e"),
	INTERVAL_RECORD("e3ba1526-2785-005b-6676-d476eabca48e"),
	INTERVAL_RECORD_READ_START_TIME("e3ba1527-2785-005b-6676-d476eabca48e"),
	LED("e3ba1528-2785-005b-6676-d476eabca48e"),
	TIME("e3ba1529-2785-005b-6676-d476eabca48e"),
	CHANNEL_CFG("e3ba152a-2785-005b-6676-d476eabca48e"),
	RF_PING_REQUEST("e3ba152c-2785-005b-6676-d476eabca48e"),
	INTERVAL_RECORD_PERIOD_AND_START_TIME("e3ba152d-2785-005b-6676-d476eabca48e"),
	SOFTWARE_VERSION("e3ba152e-2785-005b-6676-d476eabca48e"),
	FROGGEE_SERIAL_NUMBER("e3ba152f-2785-005b-6676-d476eabca48e"),
	REALTIME_SENSOR_VALUES("e3ba1530-2785-005b-6676-d476eabca48e"),
	CHANNEL_1_RAW_SAMPLES("e3ba1531-2785-005b-6676-d476eabca48e"),
	CHANNEL_2_RAW_SAMPLES("e3ba1532-2785-005b-6676-d476eabca48e"),
	TOTAL_COUNTS("e3ba1538-2785-005b-6676-d476eabca48e"),
	RF_PING_RESPONSE("e3ba1539-2785-005b-6676-d476eabca48e");

    public final UUID uuid;

    /**
     * Parsed once when the enum class initializes; a malformed string here would fail that
     * initialization and leave every constant unusable.
     */
    FroggeeCharacteristic(final String uuid) {
        this.uuid = UUID.fromString(uuid);
    }

    /**
     * Linear scan over values(), which returns a fresh array copy on each call; returns the first
     * constant whose UUID equals the characteristic's, so if two constants shared a UUID the
     * earlier declared one would win.
     */
    public static FroggeeCharacteristic from(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        FroggeeCharacteristic[] values;
        for (int length = (values = values()).length, i = 0; i < length; ++i) {
            final FroggeeCharacteristic froggeeCharacteristic = values[i];
            if (froggeeCharacteristic.uuid.equals(bluetoothGattCharacteristic.getUuid())) {
                return froggeeCharacteristic;
            }
        }
        // Reached for any characteristic not listed above, so callers must handle null.
        return null;
    }
}
