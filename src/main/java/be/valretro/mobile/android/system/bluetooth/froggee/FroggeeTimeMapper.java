package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each emitted byte array through FroggeeConnection. The result goes out as Object, so its
 * type is unchecked here.
 */
final class FroggeeTimeMapper implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target).readInt((byte[])value);
    }

    public FroggeeTimeMapper(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
