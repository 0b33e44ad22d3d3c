package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless byte-array mapper that holds no state. One instance can serve many streams.
 */
final class FroggeeRealtimeValuesMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection.access$3000((byte[])value);
    }

    public FroggeeRealtimeValuesMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
