/*
 * Action1 that, on each Void signal, calls a FroggeeScannerOld method with the connection and
 * IBeaconAdRecord stored at construction.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.functions.Action1;

final class FroggeeScannerOldVoidAction implements Action1 {
    private final Object target;
    private final Object connection;
    private final Object record;

    /**
     * The cast to Void succeeds only for null, so the handler receives the stored pair plus null.
     */
    private final void invoke(Object value) {
        ((FroggeeScannerOld)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerOld_lambda$2((FroggeeConnection)connection, (IBeaconAdRecord)record, (Void)value);
    }

    public FroggeeScannerOldVoidAction(Object target, Object connection, Object record) {
        this.target = target;
        this.connection = connection;
        this.record = record;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
