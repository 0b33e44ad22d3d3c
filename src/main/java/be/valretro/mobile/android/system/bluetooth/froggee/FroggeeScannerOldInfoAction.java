/*
 * Action1 that forwards each FroggeeScanner.FroggeeInfo to a FroggeeScannerOld method, together
 * with the connection and IBeaconAdRecord fixed at construction. It mirrors
 * FroggeeScannerNewInfoAction but targets FroggeeScannerOld.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.functions.Action1;

final class FroggeeScannerOldInfoAction implements Action1 {
    private final Object target;
    private final Object connection;
    private final Object record;

    /**
     * The target is cast to FroggeeScannerOld, so passing a FroggeeScannerNew here would throw
     * ClassCastException on the first emission.
     */
    private final void invoke(Object value) {
        ((FroggeeScannerOld)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerOld_lambda$3((FroggeeConnection)connection, (IBeaconAdRecord)record, (FroggeeScanner.FroggeeInfo)value);
    }

    public FroggeeScannerOldInfoAction(Object target, Object connection, Object record) {
        this.target = target;
        this.connection = connection;
        this.record = record;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
