/*
 * Action1 that, on each Void signal, calls a FroggeeScannerNew method with a stored connection,
 * IBeaconAdRecord and LiteCloseable. The handler thus gets the LiteCloseable captured when this
 * action was built.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.util.LiteCloseable;

import rx.functions.Action1;

final class FroggeeScannerNewVoidAction implements Action1 {
    private final Object target;
    private final Object connection;
    private final Object record;
    private final Object closeable;

    /**
     * The closeable is passed third, before the signal value, and the Void cast lets that value
     * through only as null.
     */
    private final void invoke(Object value) {
        ((FroggeeScannerNew)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerNew_lambda$3((FroggeeConnection)connection, (IBeaconAdRecord)record, (LiteCloseable)closeable, (Void)value);
    }

    public FroggeeScannerNewVoidAction(Object target, Object connection, Object record, Object closeable) {
        this.target = target;
        this.connection = connection;
        this.record = record;
        this.closeable = closeable;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
