package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * CHANNEL_x_RAW_SAMPLES: one unsigned byte per sample.
 */
final class FroggeeOpticalInputMapper implements Func1<byte[], int[]> {
    private final FroggeeConnection connection;

    FroggeeOpticalInputMapper(FroggeeConnection connection) {
        this.connection = connection;
    }

    @Override
    public int[] call(byte[] bytes) {
        return connection.readIntArray(bytes);
    }
}
