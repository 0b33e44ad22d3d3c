package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Maps each byte array through FroggeeConnection. The target is cast on every call, so a wrong
 * target fails per call.
 */
final class FroggeeConnectionFunc7 implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        return ((FroggeeConnection)target)._be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_mthref_7((byte[])value);
    }

    public FroggeeConnectionFunc7(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
