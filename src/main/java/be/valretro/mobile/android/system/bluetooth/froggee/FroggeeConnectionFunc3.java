package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each emitted byte array through FroggeeConnection. The result is returned untyped, so
 * downstream casts decide its type.
 */
final class FroggeeConnectionFunc3 implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target)._be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_mthref_3((byte[])value);
    }

    public FroggeeConnectionFunc3(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
