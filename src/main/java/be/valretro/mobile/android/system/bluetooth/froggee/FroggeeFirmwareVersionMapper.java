package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func1;

/**
 * SOFTWARE_VERSION: UTF-8 text.
 */
final class FroggeeFirmwareVersionMapper implements Func1<byte[], String> {
    @Override
    public String call(byte[] bytes) {
        return FroggeeConnection._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_lambda$1(bytes);
    }
}
