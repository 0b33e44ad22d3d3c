package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless mapping of a byte array through a static FroggeeConnection method. One instance can be
 * reused for any stream.
 */
final class FroggeeSerialNumberMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_lambda$4((byte[])value);
    }

    public FroggeeSerialNumberMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
