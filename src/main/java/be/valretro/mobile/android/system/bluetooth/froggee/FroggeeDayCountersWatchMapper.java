package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeTotalPulses;

import rx.functions.Func1;

/**
 * PULSE_INDEX_DAY_VALUES as notified: the same two totals as FroggeeDayCountersMapper.
 */
final class FroggeeDayCountersWatchMapper implements Func1<byte[], FroggeeTotalPulses> {
    private final FroggeeConnection connection;

    FroggeeDayCountersWatchMapper(FroggeeConnection connection) {
        this.connection = connection;
    }

    @Override
    public FroggeeTotalPulses call(byte[] bytes) {
        return connection.readTotalPulsesAlt(bytes);
    }
}
