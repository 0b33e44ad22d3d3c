/*
 * Runnable that calls lambda$4 of FroggeeInstallConnectBluetoothFragment with a DiscoveredFroggee
 * captured at construction.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;

final class FroggeeInstallConnectBluetoothDiscoveredRunnable4 implements Runnable {
    private final Object target;
    /**
     * Captured once, so a delayed run still acts on the device found when the Runnable was made,
     * not on any found later.
     */
    private final Object froggee;

    private final void invoke() {
        ((FroggeeInstallConnectBluetoothFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$4((DiscoveredFroggee) this.froggee);
    }

    public FroggeeInstallConnectBluetoothDiscoveredRunnable4(Object target, Object froggee) {
        this.target = target;
        this.froggee = froggee;
    }

    @Override
    public final void run() {
        invoke();
    }
}
