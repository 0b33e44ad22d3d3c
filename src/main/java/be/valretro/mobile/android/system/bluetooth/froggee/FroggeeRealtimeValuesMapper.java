package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Func1;

/**
 * REALTIME_SENSOR_VALUES, decoded by FroggeeRealtimeValues.
 */
final class FroggeeRealtimeValuesMapper implements Func1<byte[], FroggeeRealtimeValues> {
    @Override
    public FroggeeRealtimeValues call(byte[] bytes) {
        return FroggeeConnection.access$3000(bytes);
    }
}
