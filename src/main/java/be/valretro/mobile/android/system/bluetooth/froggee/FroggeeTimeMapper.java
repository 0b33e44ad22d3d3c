package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * TIME: the device clock in epoch seconds, a little-endian 4-byte int.
 */
final class FroggeeTimeMapper implements Func1<byte[], Integer> {
    private final FroggeeConnection connection;

    FroggeeTimeMapper(FroggeeConnection connection) {
        this.connection = connection;
    }

    @Override
    public Integer call(byte[] bytes) {
        return connection.readInt(bytes);
    }
}
