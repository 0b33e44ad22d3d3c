package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each byte array through FroggeeConnection. Any non-array input fails with
 * ClassCastException before the target runs.
 */
final class FroggeePulseRecordMapper implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target).readPulseRecord((byte[])value);
    }

    public FroggeePulseRecordMapper(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
