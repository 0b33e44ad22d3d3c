package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each emitted byte array through FroggeeConnection. The result is returned untyped, so its
 * type is not checked here.
 */
final class FroggeeConnectionFunc6 implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target)._be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_mthref_6((byte[])value);
    }

    public FroggeeConnectionFunc6(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
