/*
 * Runnable that calls lambda$3 of FroggeeConnectedDeviceInfoFragment with a FroggeeRealtimeValues
 * captured at construction. Every run therefore passes the same object reference, even if newer
 * values arrive later.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

final class FroggeeConnectedDeviceInfoRunnable3 implements Runnable {
    private final Object target;
    /**
     * Held as Object and cast on each run. A null passes the cast and reaches the fragment
     * unchanged.
     */
    private final Object realtimeValues;

    private final void invoke() {
        ((FroggeeConnectedDeviceInfoFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeConnectedDeviceInfoFragment_lambda$3((FroggeeRealtimeValues) this.realtimeValues);
    }

    public FroggeeConnectedDeviceInfoRunnable3(Object target, Object realtimeValues) {
        this.target = target;
        this.realtimeValues = realtimeValues;
    }

    @Override
    public final void run() {
        invoke();
    }
}
