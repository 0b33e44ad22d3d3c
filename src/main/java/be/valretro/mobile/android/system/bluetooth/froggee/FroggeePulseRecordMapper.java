package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeePulseRecord;

import rx.functions.Func1;

/**
 * INTERVAL_RECORD: record time, pulse index 1 and 2 as little-endian 4-byte ints.
 */
final class FroggeePulseRecordMapper implements Func1<byte[], FroggeePulseRecord> {
    private final FroggeeConnection connection;

    FroggeePulseRecordMapper(FroggeeConnection connection) {
        this.connection = connection;
    }

    @Override
    public FroggeePulseRecord call(byte[] bytes) {
        return connection.readPulseRecord(bytes);
    }
}
