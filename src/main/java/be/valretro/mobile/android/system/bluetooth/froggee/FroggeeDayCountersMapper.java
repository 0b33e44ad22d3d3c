package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;

import rx.functions.Func1;

/**
 * PULSE_INDEX_DAY_VALUES as read: two little-endian 4-byte totals, channel 1 then channel 2.
 */
final class FroggeeDayCountersMapper implements Func1<byte[], FroggeeTotalPulses> {
    private final FroggeeConnection connection;

    FroggeeDayCountersMapper(FroggeeConnection connection) {
        this.connection = connection;
    }

    @Override
    public FroggeeTotalPulses call(byte[] bytes) {
        return connection.readTotalPulses(bytes);
    }
}
