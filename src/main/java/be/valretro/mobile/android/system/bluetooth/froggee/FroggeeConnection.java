/*
 * Wraps a Froggee BLE device around BLEConnection, exposing its characteristics as RxJava
 * observables. open() caches one instance per device address in a static map and onClosed()
 * removes that entry. Getters read through requestCharacteristic and watch methods go through
 * watchCharacteristic, each with a mapper object; setters encode their arguments into bytes, ints
 * as little-endian, and send them with writeCharacteristic. The package-private read helpers
 * decode raw payloads into unsigned bytes, an int or record objects.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.system.bluetooth.BLEConnection;
import be.valretro.mobile.android.system.bluetooth.LittleEndianInputStream;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeIntervalRecordSettings;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeePulseRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;
import be.valretro.mobile.android.util.Charsets;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class FroggeeConnection extends BLEConnection<FroggeeCharacteristic> {

    /**
     * Keyed by the device address from getAddress(); open() fills it and onClosed() empties the
     * entry, so a device reopened after closing gets a new instance.
     */
    private static final Map<String, FroggeeConnection> openConnections;

    static {
        openConnections = new HashMap<String, FroggeeConnection>();
    }

    /**
     * Each static factory passes the raw payload straight to a new value object's constructor.
     */
    static FroggeeRealtimeValues access$3000(final byte[] array) {
        return new FroggeeRealtimeValues(array);
    }

    static FroggeeIntervalRecordSettings access$3200(final byte[] array) {
        return new FroggeeIntervalRecordSettings(array);
    }

    static FroggeeRFResponse access$3300(final byte[] array) {
        return new FroggeeRFResponse(array);
    }

    /**
     * Private so instances come only through open(), which registers them in openConnections.
     */
    private FroggeeConnection(final Context context, final BluetoothDevice bluetoothDevice) {
        super(context, bluetoothDevice);
    }

    /**
     * Reads three unsigned ints in order from the little-endian stream and passes them to
     * FroggeePulseRecord in that same order.
     */
    private FroggeePulseRecord decodePulseRecord(final byte[] array) {
        try {
            final LittleEndianInputStream littleEndianInputStream = new LittleEndianInputStream(new ByteArrayInputStream(array));
            final int uInt = littleEndianInputStream.readUInt();
            final int uInt2 = littleEndianInputStream.readUInt();
            final int uInt3 = littleEndianInputStream.readUInt();
            littleEndianInputStream.close();
            return new FroggeePulseRecord(uInt, uInt2, uInt3);
        }
        catch (IOException ex) {
            // Rethrown unchecked so callers need no checked handling; the IOException itself is
            // not attached.
            throw new RuntimeException();
        }
    }

    /**
     * Same scheme as decodePulseRecord, but with two unsigned ints.
     */
    private FroggeeTotalPulses decodeTotalPulses(final byte[] array) {
        try {
            final LittleEndianInputStream littleEndianInputStream = new LittleEndianInputStream(new ByteArrayInputStream(array));
            final int uInt = littleEndianInputStream.readUInt();
            final int uInt2 = littleEndianInputStream.readUInt();
            littleEndianInputStream.close();
            return new FroggeeTotalPulses(uInt, uInt2);
        }
        catch (IOException ex) {
            throw new RuntimeException();
        }
    }

    /**
     * Little-endian, the inverse of toInt: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
     */
    private byte[] intToBytes(final int n) {
        return new byte[] { (byte)n, (byte)(n >> 8), (byte)(n >> 16), (byte)(n >> 24) };
    }

    /**
     * No null check: a null array throws here, unlike decodeSerialNumber.
     */
    static String decodeFirmwareVersion(final byte[] array) {
        return new String(array, Charsets.UTF_8);
    }

    static String decodeSerialNumber(final byte[] array) {
        // An empty array yields an empty string; only null gets the placeholder.
        return (array == null) ? "???" : new String(array, Charsets.UTF_8);
    }

    /**
     * Returns the cached connection for this address if one exists, otherwise creates one with the
     * application context and caches it.
     */
    public static FroggeeConnection open(final BluetoothDevice bluetoothDevice) {
        if (FroggeeConnection.openConnections.containsKey(bluetoothDevice.getAddress())) {
            return FroggeeConnection.openConnections.get(bluetoothDevice.getAddress());
        }
        final FroggeeConnection value = new FroggeeConnection(ValretroApp.getAppContext(), bluetoothDevice);
        FroggeeConnection.openConnections.put(bluetoothDevice.getAddress(), value);
        return value;
    }

    /**
     * Needs at least four bytes: extra bytes are ignored and fewer throw
     * ArrayIndexOutOfBoundsException; {0x78, 0x56, 0x34, 0x12} gives 0x12345678, and a last byte
     * of 0x80 or more gives a negative int.
     */
    private int toInt(final byte[] array) {
        return ((array[0] & 0xFF) | (array[1] & 0xFF) << 8 | (array[2] & 0xFF) << 16 | (array[3] & 0xFF) << 24);
    }

    /**
     * Masks each byte with 0xFF so values come out unsigned: (byte)0xFF becomes 255 rather than
     * -1.
     */
    private int[] toIntArray(final byte[] array) {
        final int[] array2 = new int[array.length];
        for (int i = 0; i < array.length; ++i) {
            array2[i] = (array[i] & 0xFF);
        }
        return array2;
    }

    int[] readIntArray(final byte[] array) {
        return this.toIntArray(array);
    }

    FroggeePulseRecord readPulseRecord(final byte[] array) {
        return this.decodePulseRecord(array);
    }

    FroggeeTotalPulses readTotalPulses(final byte[] array) {
        return this.decodeTotalPulses(array);
    }

    /**
     * Decodes exactly like readTotalPulses.
     */
    FroggeeTotalPulses readTotalPulsesAlt(final byte[] array) {
        return this.decodeTotalPulses(array);
    }

    Integer readInt(final byte[] array) {
        return this.toInt(array);
    }

    /**
     * Resolves by UUID through FroggeeCharacteristic.from, so unlisted characteristics yield null.
     */
    @Override
    protected FroggeeCharacteristic getCharacteristic(final BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        return FroggeeCharacteristic.from(bluetoothGattCharacteristic);
    }

    /**
     * Reads PULSE_INDEX_DAY_VALUES through requestCharacteristic; watchDayCounters uses the same
     * characteristic through watchCharacteristic.
     */
    public Observable<FroggeeTotalPulses> getDayCounters() {
        return requestCharacteristic(FroggeeCharacteristic.PULSE_INDEX_DAY_VALUES, new FroggeeDayCountersMapper(this));
    }

    public Observable<String> getFirmwareVersion() {
        return this.requestCharacteristic(FroggeeCharacteristic.SOFTWARE_VERSION, new FroggeeFirmwareVersionMapper());
    }

    public Observable<FroggeeIntervalRecordSettings> getIntervalRecordSettings() {
        return this.requestCharacteristic(FroggeeCharacteristic.INTERVAL_RECORD_PERIOD_AND_START_TIME, new FroggeeIntervalRecordSettingsMapper());
    }

    public Observable<FroggeeRealtimeValues> getRealtimeValues() {
        return this.requestCharacteristic(FroggeeCharacteristic.REALTIME_SENSOR_VALUES, new FroggeeRealtimeValuesMapper());
    }

    public Observable<String> getSerialNumber() {
        return this.requestCharacteristic(FroggeeCharacteristic.FROGGEE_SERIAL_NUMBER, new FroggeeSerialNumberMapper());
    }

    public Observable<Integer> getTime() {
        return this.requestCharacteristic(FroggeeCharacteristic.TIME, new FroggeeTimeMapper(this));
    }

    /**
     * Same little-endian byte layout as intToBytes, written inline.
     */
    void writeStartTime(final int n) {
        this.writeCharacteristic(FroggeeCharacteristic.INTERVAL_RECORD_READ_START_TIME, new byte[] { (byte)n, (byte)(n >> 8), (byte)(n >> 16), (byte)(n >> 24) });
    }

    @Override
    protected void onClosed() {
        // Drops this device's entry so a later open() for the same address creates a fresh
        // connection instead of returning this closed one.
        FroggeeConnection.openConnections.remove(this.getDevice().getAddress());
    }

    /**
     * The string is sent as its UTF-8 bytes; a null string throws before any write.
     */
    public Observable<Void> pingRF(final String s) {
        return this.writeCharacteristic(FroggeeCharacteristic.RF_PING_REQUEST, s.getBytes(Charsets.UTF_8));
    }

    /**
     * Unlike the other watch methods, passes true and a FroggeeReadStartTimeWriter holding n and
     * this connection, where they pass false and null.
     */
    public Observable<FroggeePulseRecord> readRecords(final int n) {
        return watchCharacteristic(FroggeeCharacteristic.INTERVAL_RECORD, new FroggeePulseRecordMapper(this), true, new FroggeeReadStartTimeWriter(n, this));
    }

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits of each int, so 256 is sent as 0 and
     * 300 as 44; the four bytes go out in argument order.
     */
    public Observable<Void> setChannelConfig(final int n, final int n2, final int n3, final int n4) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(n);
        byteArrayOutputStream.write(n2);
        byteArrayOutputStream.write(n3);
        byteArrayOutputStream.write(n4);
        return this.writeCharacteristic(FroggeeCharacteristic.CHANNEL_CFG, byteArrayOutputStream.toByteArray());
    }

    public Observable<Void> setIntervalRecordSettings(final FroggeeIntervalRecordSettings froggeeIntervalRecordSettings) {
        return this.writeCharacteristic(FroggeeCharacteristic.INTERVAL_RECORD_PERIOD_AND_START_TIME, froggeeIntervalRecordSettings.toBytes());
    }

    /**
     * Encodes n through intToBytes, so 1000 is sent as {0xE8, 0x03, 0x00, 0x00}.
     */
    public Observable<Void> setTime(final int n) {
        return this.writeCharacteristic(FroggeeCharacteristic.TIME, this.intToBytes(n));
    }

    public Observable<FroggeeTotalPulses> watchDayCounters() {
        return watchCharacteristic(FroggeeCharacteristic.PULSE_INDEX_DAY_VALUES, new FroggeeDayCountersWatchMapper(this), false, null);
    }

    /**
     * 0 selects CHANNEL_1_RAW_SAMPLES; any other value, negatives included, selects
     * CHANNEL_2_RAW_SAMPLES.
     */
    public Observable<int[]> watchOpticalInput(final int n) {
        FroggeeCharacteristic characteristic = FroggeeCharacteristic.CHANNEL_1_RAW_SAMPLES;
        if (n != 0) {
            characteristic = FroggeeCharacteristic.CHANNEL_2_RAW_SAMPLES;
        }
        return watchCharacteristic(characteristic, new FroggeeOpticalInputMapper(this), false, null);
    }

    /**
     * Watches RF_PING_RESPONSE, while pingRF writes RF_PING_REQUEST; no order between the two is
     * enforced here.
     */
    public Observable<FroggeeRFResponse> watchRFResponse() {
        return this.watchCharacteristic(FroggeeCharacteristic.RF_PING_RESPONSE, new FroggeeRFResponseMapper(), false, null);
    }
}
