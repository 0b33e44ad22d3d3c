package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless byte-array mapper that holds no state. One instance can serve many streams.
 */
final class FroggeeRFResponseMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection.access$3300((byte[])value);
    }

    public FroggeeRFResponseMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
