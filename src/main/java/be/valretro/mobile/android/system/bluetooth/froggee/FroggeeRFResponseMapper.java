package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;

import rx.functions.Func1;

/**
 * RF_PING_RESPONSE, decoded by FroggeeRFResponse.
 */
final class FroggeeRFResponseMapper implements Func1<byte[], FroggeeRFResponse> {
    @Override
    public FroggeeRFResponse call(byte[] bytes) {
        return FroggeeConnection.access$3300(bytes);
    }
}
