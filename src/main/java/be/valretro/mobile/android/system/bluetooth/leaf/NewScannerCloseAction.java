/*
 * Action1 that holds a LeafScannerNew target, a LeafConnection, an IBeaconAdRecord and a
 * LiteCloseable captured at construction. On each call it passes those three, plus the incoming
 * Void value, to the target's callback.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.util.LiteCloseable;

import rx.functions.Action1;

// Lambda synthetic
final class NewScannerCloseAction implements Action1 {
    private final Object closeable;
    private final Object connection;
    private final Object record;
    private final Object target;

    private final void invoke(Object obj) {
        ((LeafScannerNew) this.target)._lambda$_be_valretro_mobile_android_system_bluetooth_leaf_LeafScannerNew_lambda$3((LeafConnection) this.connection, (IBeaconAdRecord) this.record, (LiteCloseable) this.closeable, (Void) obj);
    }

    /**
     * Arguments are stored as Object in the order target, connection, record, closeable; passing
     * them in another order shows up only as a ClassCastException inside call.
     */
    public NewScannerCloseAction(Object obj, Object obj2, Object obj3, Object obj4) {
        this.target = obj;
        this.connection = obj2;
        this.record = obj3;
        this.closeable = obj4;
    }

    @Override
    public final void call(Object obj) {
        invoke(obj);
    }
}
