package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each emitted byte array through FroggeeConnection. The result is returned untyped, so
 * downstream casts decide its type.
 */
final class FroggeeDayCountersMapper implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target).readTotalPulses((byte[])value);
    }

    public FroggeeDayCountersMapper(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
