// Stands in for the gas and water sensor, a Bluetooth LE peripheral that isn't here: its advertisement (iBeacon
// and service 0x1523), its GATT service with the characteristics of system/bluetooth/froggee, and the state behind
// them (serial, firmware, clock, input and pulse settings, pulse counters, raw samples, interval records, the RF
// ping to an energy monitor). It sits on the radio's side of the platform's BluetoothGatt: attach() gives the
// callback that the gatt calls, and the sensor's answers reach the app's callback later on the main looper.
package be.valretro.stub.froggee;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeCharacteristic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ;
import static android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE;
import static be.valretro.mobile.android.system.bluetooth.froggee.FroggeeCharacteristic.*;

/**
 * One sensor. Inputs are 0 and 1; an input's type is 0 (off), 1 (optical) or 2 (magnetic). An optical input counts
 * a pulse each time its raw sample rises from below its pulse level to it or above; a magnetic one counts every
 * pulse. Interval records are {device time, pulse index 1, pulse index 2}; the clock is in epoch seconds.
 */
public final class FroggeeSensor {

    public static final UUID SERVICE = UUID.fromString("e3ba1523-2785-005b-6676-d476eabca48e");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int DARK = 40, LIGHT = 220;
    private static int devices;

    public final String serial;
    public final BluetoothDevice device;
    public final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public volatile String firmware;
    public volatile int rssi = -60, humidity = 55, battery = 90, led;
    public volatile double temperature = 21.5;
    /** Device clock minus the phone's, in seconds. */
    public volatile int clockOffset;
    /** Input types 1 and 2, pulse levels 1 and 2, as CHANNEL_CFG holds them. */
    public final int[] channelConfig = new int[4];
    public final int[] pulseIndex = new int[2];
    public final int[] sample = {LIGHT, LIGHT};
    /** INTERVAL_RECORD_PERIOD_AND_START_TIME: seconds per day period, first record time, records per day, left today. */
    public volatile int dayPeriod, startTime, recordsPerDay, recordsLeftInDay;
    public final List<int[]> records = new ArrayList<>();
    /** Monitors that answer an RF ping, by serial, with the signal of their answer. */
    public final Map<String, Integer> monitorsInRange = new HashMap<>();
    public volatile String lastPing;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BluetoothGatt, BluetoothGattCallback> links = new HashMap<>();

    public FroggeeSensor(String serial, String firmware) {
        this.serial = serial;
        this.firmware = firmware;
        int n = ++devices;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(String.format("F0:0E:00:00:%02X:%02X", n >> 8, n & 0xFF));
        for (FroggeeCharacteristic c : FroggeeCharacteristic.values()) {
            int properties = properties(c);
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(c.uuid, properties, PERMISSION_READ | PERMISSION_WRITE);
            ch.setValue(new byte[0]);
            if ((properties & (PROPERTY_NOTIFY | PROPERTY_INDICATE)) != 0) {
                ch.addDescriptor(new BluetoothGattDescriptor(CCCD, PERMISSION_READ | PERMISSION_WRITE));
            }
            service.addCharacteristic(ch);
        }
    }

    private static int properties(FroggeeCharacteristic c) {
        switch (c) {
            case PULSE_INDEX_DAY_VALUES:
                return PROPERTY_READ | PROPERTY_NOTIFY;
            case INTERVAL_RECORD:
                return PROPERTY_NOTIFY | PROPERTY_INDICATE;
            case CHANNEL_1_RAW_SAMPLES:
            case CHANNEL_2_RAW_SAMPLES:
            case RF_PING_RESPONSE:
                return PROPERTY_NOTIFY;
            case INTERVAL_RECORD_READ_START_TIME:
            case LED:
            case RF_PING_REQUEST:
                return PROPERTY_WRITE;
            case TIME:
            case CHANNEL_CFG:
            case INTERVAL_RECORD_PERIOD_AND_START_TIME:
                return PROPERTY_READ | PROPERTY_WRITE;
            default:
                return PROPERTY_READ;
        }
    }

    /** The advertisement as a scan on the phone reports it. */
    public ScanResult advertisement() {
        int number = (int) Long.parseLong(serial.replaceAll("\\D", "0"));
        ByteBuffer uuid = ByteBuffer.allocate(16).putLong(SERVICE.getMostSignificantBits()).putLong(SERVICE.getLeastSignificantBits());
        ByteBuffer ad = ByteBuffer.allocate(34)
                .put(new byte[]{2, 0x01, 0x06})
                .put(new byte[]{3, 0x03, 0x23, 0x15})
                .put(new byte[]{0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15}).put(uuid.array())
                .putShort((short) (number >> 16)).putShort((short) number).put((byte) -59);
        return new ScanResult(device, ScanRecord.parseFromBytes(ad.array()), rssi, SystemClock.elapsedRealtimeNanos());
    }

    /** The device clock now. */
    public int clock() {
        return (int) (System.currentTimeMillis() / 1000) + clockOffset;
    }

    /** The interval timer fired at this device time: a record of the pulse indexes. */
    public synchronized void record(int time) {
        records.add(new int[]{time, pulseIndex[0], pulseIndex[1]});
    }

    /**
     * The meter turns under input 0 or 1 by this many pulses: an optical input sees each mark pass (light, dark,
     * light) and streams its samples, and the pulse indexes that change are notified.
     */
    public synchronized void turn(int input, int pulses) {
        byte[] samples = new byte[pulses * 4];
        for (int i = 0; i < samples.length; i++) {
            int previous = sample[input];
            sample[input] = i % 4 == 1 || i % 4 == 2 ? DARK : LIGHT;
            int level = channelConfig[2 + input];
            if (channelConfig[input] == 1 && previous < level && sample[input] >= level
                    || channelConfig[input] == 2 && i % 4 == 3) {
                pulseIndex[input]++;
            }
            samples[i] = (byte) sample[input];
        }
        send(input == 0 ? CHANNEL_1_RAW_SAMPLES : CHANNEL_2_RAW_SAMPLES, samples);
        send(PULSE_INDEX_DAY_VALUES, read(PULSE_INDEX_DAY_VALUES));
    }

    /** Whether the app has notifications (or indications) of the characteristic on. */
    public boolean notifying(FroggeeCharacteristic c) {
        byte[] cccd = characteristic(c).getDescriptor(CCCD).getValue();
        return cccd != null && cccd.length > 0 && cccd[0] != 0;
    }

    /**
     * Links a gatt the phone opened to this sensor: the returned callback is the one the gatt calls, and what the
     * sensor answers goes to the app's callback. The connection comes up as the phone asked for it; once the phone
     * has closed the gatt, nothing reaches the app through it.
     */
    public BluetoothGattCallback attach(BluetoothGatt gatt, BluetoothGattCallback app, BooleanSupplier closed) {
        BluetoothGattCallback link = new BluetoothGattCallback() {
            private void post(Runnable answer) {
                main.post(() -> {
                    if (!closed.getAsBoolean()) answer.run();
                });
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                post(() -> app.onConnectionStateChange(g, status, state));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
                onCharacteristicRead(g, ch, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                post(() -> {
                    byte[] value = read(FroggeeCharacteristic.from(ch));
                    ch.setValue(value);
                    app.onCharacteristicRead(g, ch, value, status);
                });
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                if (closed.getAsBoolean()) return;
                byte[] value = ch.getValue().clone();
                post(() -> app.onCharacteristicWrite(g, ch, status));
                write(FroggeeCharacteristic.from(ch), value);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                if (closed.getAsBoolean()) return;
                post(() -> app.onDescriptorWrite(g, descriptor, status));
                FroggeeCharacteristic c = FroggeeCharacteristic.from(descriptor.getCharacteristic());
                if ((c == CHANNEL_1_RAW_SAMPLES || c == CHANNEL_2_RAW_SAMPLES) && notifying(c)) {
                    byte[] flat = new byte[16];
                    Arrays.fill(flat, (byte) sample[c == CHANNEL_1_RAW_SAMPLES ? 0 : 1]);
                    send(c, flat);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
                post(() -> {
                    ch.setValue(value);
                    app.onCharacteristicChanged(g, ch, value);
                });
            }
        };
        synchronized (links) {
            links.put(gatt, link);
        }
        link.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return link;
    }

    private BluetoothGattCharacteristic characteristic(FroggeeCharacteristic c) {
        return service.getCharacteristic(c.uuid);
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private synchronized byte[] read(FroggeeCharacteristic c) {
        switch (c) {
            case PULSE_INDEX_DAY_VALUES:
            case TOTAL_COUNTS:
                return le(8).putInt(pulseIndex[0]).putInt(pulseIndex[1]).array();
            case TIME:
                return le(4).putInt(clock()).array();
            case CHANNEL_CFG:
                return new byte[]{(byte) channelConfig[0], (byte) channelConfig[1], (byte) channelConfig[2], (byte) channelConfig[3]};
            case INTERVAL_RECORD_PERIOD_AND_START_TIME:
                return le(10).putInt(dayPeriod).putInt(startTime).put((byte) recordsPerDay).put((byte) recordsLeftInDay).array();
            case SOFTWARE_VERSION:
                return firmware.getBytes(StandardCharsets.UTF_8);
            case FROGGEE_SERIAL_NUMBER:
                return serial.getBytes(StandardCharsets.UTF_8);
            case REALTIME_SENSOR_VALUES:
                return le(4).putShort((short) Math.round(temperature * 10)).put((byte) humidity).put((byte) battery).array();
            default:
                return new byte[0];
        }
    }

    private synchronized void write(FroggeeCharacteristic c, byte[] value) {
        ByteBuffer in = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        switch (c) {
            case TIME:
                clockOffset = in.getInt() - (int) (System.currentTimeMillis() / 1000);
                break;
            case CHANNEL_CFG:
                for (int i = 0; i < 4; i++) channelConfig[i] = value[i] & 0xFF;
                break;
            case INTERVAL_RECORD_PERIOD_AND_START_TIME:
                dayPeriod = in.getInt();
                startTime = in.getInt();
                recordsPerDay = in.get() & 0xFF;
                recordsLeftInDay = in.get() & 0xFF;
                break;
            case INTERVAL_RECORD_READ_START_TIME:
                int from = in.getInt();
                for (int[] r : records) {
                    if (r[0] >= from) send(INTERVAL_RECORD, le(12).putInt(r[0]).putInt(r[1]).putInt(r[2]).array());
                }
                break;
            case RF_PING_REQUEST:
                lastPing = new String(value, StandardCharsets.UTF_8);
                Integer answer = monitorsInRange.get(lastPing);
                send(RF_PING_RESPONSE, new byte[]{(byte) (answer == null ? 0 : 1), (byte) (answer == null ? 0 : answer)});
                break;
            case LED:
                led = value[0];
                break;
            default:
        }
    }

    private void send(FroggeeCharacteristic c, byte[] value) {
        if (!notifying(c)) return;
        BluetoothGattCharacteristic ch = characteristic(c);
        synchronized (links) {
            links.forEach((gatt, link) -> link.onCharacteristicChanged(gatt, ch, value));
        }
    }
}
