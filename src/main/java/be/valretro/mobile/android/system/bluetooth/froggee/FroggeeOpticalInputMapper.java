package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each byte array through FroggeeConnection. The target is cast on every call, so a wrong
 * target fails per call.
 */
final class FroggeeOpticalInputMapper implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target).readIntArray((byte[])value);
    }

    public FroggeeOpticalInputMapper(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
