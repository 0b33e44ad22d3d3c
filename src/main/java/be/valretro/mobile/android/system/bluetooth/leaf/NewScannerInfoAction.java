/*
 * Action1 that holds a LeafScannerNew target with a connection and an advertisement record. On
 * each call it passes them, together with the incoming LeafInfo, to the target's callback.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.functions.Action1;

// Lambda synthetic
final class NewScannerInfoAction implements Action1 {
    private final Object connection;
    private final Object record;
    private final Object target;

    private final void invoke(Object obj) {
        ((LeafScannerNew) this.target)._lambda$_be_valretro_mobile_android_system_bluetooth_leaf_LeafScannerNew_lambda$4((LeafConnection) this.connection, (IBeaconAdRecord) this.record, (LeafScanner.LeafInfo) obj);
    }

    /**
     * Order is target, connection, record; all are stored untyped and cast only when call runs.
     */
    public NewScannerInfoAction(Object obj, Object obj2, Object obj3) {
        this.target = obj;
        this.connection = obj2;
        this.record = obj3;
    }

    @Override
    public final void call(Object obj) {
        invoke(obj);
    }
}
