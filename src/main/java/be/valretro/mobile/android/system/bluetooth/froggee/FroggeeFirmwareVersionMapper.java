package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless mapping of a byte array through a static FroggeeConnection method. It captures
 * nothing, so instances are interchangeable.
 */
final class FroggeeFirmwareVersionMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection.decodeFirmwareVersion((byte[])value);
    }

    public FroggeeFirmwareVersionMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
