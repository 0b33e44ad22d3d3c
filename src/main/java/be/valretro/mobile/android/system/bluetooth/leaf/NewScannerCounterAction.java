/*
 * Action1 that casts each value to Long and passes it to a callback on the held target. The target
 * must be a LeafScannerNew, or the call fails with ClassCastException.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import rx.functions.Action1;

// Lambda synthetic
final class NewScannerCounterAction implements Action1 {
    /**
     * Set once in the constructor; the cast happens on every call.
     */
    private final Object target;

    private final void invoke(Object obj) {
        ((LeafScannerNew) this.target)._lambda$_be_valretro_mobile_android_system_bluetooth_leaf_LeafScannerNew_lambda$2((Long) obj);
    }

    public NewScannerCounterAction(Object obj) {
        this.target = obj;
    }

    @Override
    public final void call(Object obj) {
        invoke(obj);
    }
}
