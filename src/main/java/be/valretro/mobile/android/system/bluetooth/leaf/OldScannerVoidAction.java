/*
 * Action1 that holds a LeafScannerOld target with a connection and an advertisement record. On
 * each call it passes them, together with the incoming Void value, to the target's callback.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.functions.Action1;

// Lambda synthetic
final class OldScannerVoidAction implements Action1 {
    private final Object connection;
    private final Object record;
    private final Object target;

    private final void invoke(Object obj) {
        ((LeafScannerOld) this.target)._lambda$_be_valretro_mobile_android_system_bluetooth_leaf_LeafScannerOld_lambda$2((LeafConnection) this.connection, (IBeaconAdRecord) this.record, (Void) obj);
    }

    /**
     * Order is target, connection, record; all are stored untyped and cast only when call runs.
     */
    public OldScannerVoidAction(Object obj, Object obj2, Object obj3) {
        this.target = obj;
        this.connection = obj2;
        this.record = obj3;
    }

    @Override
    public final void call(Object obj) {
        invoke(obj);
    }
}
