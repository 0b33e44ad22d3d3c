// Stands in for the Leaf, a Bluetooth LE switch plug that isn't here: its advertisement (iBeacon and service 0x1620)
// and its GATT service with the two characteristics of system/bluetooth/leaf that the app reads, the serial number
// and the hardware and software version. It sits on the radio's side of the platform's BluetoothGatt: attach() gives
// the callback that the gatt calls, and the switch's answers reach the app's callback later on the main looper.
package be.valretro.stub.leaf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import be.valretro.mobile.android.system.bluetooth.leaf.LeafCharacteristic;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ;

/**
 * One switch plug, with the serial number and firmware version it reports.
 */
public final class LeafSwitch {

    private static int devices;

    public final String serial;
    public final BluetoothDevice device;
    public final BluetoothGattService service = new BluetoothGattService(LeafCharacteristic.LEAF_SERVICE_UUID.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public volatile String firmware;
    public volatile int rssi = -60;

    private final Handler main = new Handler(Looper.getMainLooper());

    public LeafSwitch(String serial, String firmware) {
        this.serial = serial;
        this.firmware = firmware;
        int n = ++devices;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(String.format("1E:AF:00:00:%02X:%02X", n >> 8, n & 0xFF));
        for (LeafCharacteristic c : new LeafCharacteristic[]{LeafCharacteristic.LEAF_SERIAL_NUMBER, LeafCharacteristic.LEAF_HARD_AND_SOFTWARE_VERSION}) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(c.uuid, PROPERTY_READ, PERMISSION_READ);
            ch.setValue(new byte[0]);
            service.addCharacteristic(ch);
        }
    }

    /** The advertisement as a scan on the phone reports it: the serial's digits are the beacon's major and minor. */
    public ScanResult advertisement() {
        long number = Long.parseLong(serial.replaceAll("\\D", "0"));
        ByteBuffer uuid = ByteBuffer.allocate(16).putLong(service.getUuid().getMostSignificantBits()).putLong(service.getUuid().getLeastSignificantBits());
        ByteBuffer ad = ByteBuffer.allocate(34)
                .put(new byte[]{2, 0x01, 0x06})
                .put(new byte[]{3, 0x03, 0x20, 0x16})
                .put(new byte[]{0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15}).put(uuid.array())
                .putShort((short) (number >> 16)).putShort((short) number).put((byte) -59);
        return new ScanResult(device, ScanRecord.parseFromBytes(ad.array()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Links a gatt the phone opened to this switch: the returned callback is the one the gatt calls, and what the
     * switch answers goes to the app's callback. The connection comes up as the phone asked for it.
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback app) {
        main.post(() -> app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                main.post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
                onCharacteristicRead(g, ch, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                main.post(() -> {
                    String value = LeafCharacteristic.from(ch) == LeafCharacteristic.LEAF_SERIAL_NUMBER ? serial : firmware;
                    ch.setValue(value.getBytes(StandardCharsets.UTF_8));
                    app.onCharacteristicRead(g, ch, ch.getValue(), status);
                });
            }
        };
    }
}
