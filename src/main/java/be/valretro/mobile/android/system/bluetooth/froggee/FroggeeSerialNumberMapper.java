package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * Stateless mapping of a byte array through a static FroggeeConnection method. One instance can be
 * reused for any stream.
 */
final class FroggeeSerialNumberMapper implements Func1 {
    private final Object invoke(Object value) {
        return FroggeeConnection.decodeSerialNumber((byte[])value);
    }

    public FroggeeSerialNumberMapper() {
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
