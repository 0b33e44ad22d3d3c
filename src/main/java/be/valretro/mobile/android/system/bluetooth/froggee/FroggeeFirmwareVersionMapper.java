package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless mapping of a byte array through a static FroggeeConnection method. It captures
 * nothing, so instances are interchangeable.
 */
final class FroggeeFirmwareVersionMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_lambda$1((byte[])value);
    }

    public FroggeeFirmwareVersionMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
