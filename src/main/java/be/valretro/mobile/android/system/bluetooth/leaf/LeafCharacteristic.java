/*
 * Maps the leaf device's GATT service and characteristic UUIDs to enum constants. Raw Bluetooth
 * characteristics can then be turned into typed keys for a BLE connection and requested by name.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

public enum LeafCharacteristic {
    LEAF_SERVICE_UUID("E3BA1620-2785-005B-6676-D476EABCA48F"),
    LEAF_SERIAL_NUMBER("E3BA1621-2785-005B-6676-D476EABCA48F"),
    LEAF_HARD_AND_SOFTWARE_VERSION("E3BA1622-2785-005B-6676-D476EABCA48F"),
    LEAF_EPOCH("E3BA1623-2785-005B-6676-D476EABCA48F"),
    LEAF_STATUS("E3BA1624-2785-005B-6676-D476EABCA48F"),
    LEAF_RELAY_ON_TIME("E3BA1625-2785-005B-6676-D476EABCA48F"),
    LEAF_ACTIVE_VALUES("E3BA1626-2785-005B-6676-D476EABCA48F"),
    LEAF_INTERVAL_RECORD_CONFIG("E3BA1627-2785-005B-6676-D476EABCA48F"),
    LEAF_READ_RECORD_START_TIME("E3BA1628-2785-005B-6676-D476EABCA48F"),
    LEAF_READ_RECORD("E3BA1629-2785-005B-6676-D476EABCA48F"),
    LEAF_LED_STATUS("E3BA162A-2785-005B-6676-D476EABCA48F"),
    LEAF_MOTION_SENSOR_CONFIG("E3BA162B-2785-005B-6676-D476EABCA48F"),
    LEAF_VRMS_VALUE("E3BA1632-2785-005B-6676-D476EABCA48F"),
    LEAF_IRMS_VALUE("E3BA1633-2785-005B-6676-D476EABCA48F"),
    LEAF_VOLTAGE_CALIBRATION_VALUE("E3BA1634-2785-005B-6676-D476EABCA48F"),
    LEAF_CURRENT_CALIBRATION_VALUE("E3BA1635-2785-005B-6676-D476EABCA48F"),
    LEAF_END_OF_PRODUCTION_FLAG("E3BA1636-2785-005B-6676-D476EABCA48F"),
    LEAF_GET_PRODUCTION_TEST_RESULTS("E3BA1636-2785-005B-6676-D476EABCA48F");

    // Characteristic / Service UUID
    public final UUID uuid;

    LeafCharacteristic(String uuid) {
        this.uuid = UUID.fromString(uuid);
    }

    /**
     * Searches values() in declaration order and returns the first constant whose UUID equals the
     * characteristic's. It returns null for any UUID not listed, so callers must handle null.
     */
    public static LeafCharacteristic from(BluetoothGattCharacteristic characteristic) {
        for (LeafCharacteristic serviceUUID : LeafCharacteristic.values()) {
            if (serviceUUID.uuid.equals(characteristic.getUuid())) return serviceUUID;
        }
        return null;
    }
}
