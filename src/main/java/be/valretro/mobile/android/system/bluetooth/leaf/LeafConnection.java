/*
 * Wraps a leaf device in a BLE connection and keeps at most one instance per device address in a
 * static cache. open() returns the cached instance or creates one with the application context.
 * onClosed() drops the entry, so the next open() builds a fresh connection. The two getters read
 * the version and serial characteristics and decode their bytes as UTF-8 text.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.system.bluetooth.BLEConnection;
import be.valretro.mobile.android.util.Charsets;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LeafConnection extends BLEConnection<LeafCharacteristic> {
    /**
     * Keyed by device MAC address; an entry lives from open() until onClosed().
     */
    private static final Map<String, LeafConnection> openConnections = new HashMap<>();

    public LeafConnection(Context context, BluetoothDevice device) {
        super(context, device);
    }

    static String decodeUtf8(byte[] data) {
        return new String(data, Charsets.UTF_8);
    }

    /**
     * Null data becomes the placeholder "???" instead of failing, unlike decodeUtf8, where the
     * String constructor would throw on null.
     */
    static String decodeUtf8OrPlaceholder(byte[] data) {
        return data == null ? "???" : new String(data, Charsets.UTF_8);
    }

    public static LeafConnection open(BluetoothDevice device) {
        if (openConnections.containsKey(device.getAddress())) {
            return openConnections.get(device.getAddress());
        }

        LeafConnection out = new LeafConnection(ValretroApp.getAppContext(), device);
        openConnections.put(device.getAddress(), out);
        return out;
    }

    @Override
    protected LeafCharacteristic getCharacteristic(BluetoothGattCharacteristic characteristic) {
        return LeafCharacteristic.from(characteristic);

    }

    public Observable<String> getFirmwareVersion() {
        return requestCharacteristic(LeafCharacteristic.LEAF_HARD_AND_SOFTWARE_VERSION, LeafConnection::decodeUtf8);
    }

    public Observable<String> getSerialNumber() {
        return requestCharacteristic(LeafCharacteristic.LEAF_SERIAL_NUMBER, LeafConnection::decodeUtf8OrPlaceholder);
    }

    @Override
    protected void onClosed() {
        openConnections.remove(getDevice().getAddress());
    }
}
