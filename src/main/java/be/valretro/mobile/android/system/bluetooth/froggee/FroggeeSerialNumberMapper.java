package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * FROGGEE_SERIAL_NUMBER: UTF-8 text, "???" when no value came back.
 */
final class FroggeeSerialNumberMapper implements Func1<byte[], String> {
    @Override
    public String call(byte[] bytes) {
        return FroggeeConnection._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_lambda$4(bytes);
    }
}
