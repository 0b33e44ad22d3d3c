/*
 * Runnable that calls lambda$6 of FroggeeInstallConnectBluetoothFragment with a DiscoveredFroggee
 * captured at construction.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;

final class FroggeeInstallConnectBluetoothDiscoveredRunnable6 implements Runnable {
    private final Object target;
    /**
     * Kept as Object and cast on each run. A null captured here is passed on as null.
     */
    private final Object froggee;

    private final void invoke() {
        ((FroggeeInstallConnectBluetoothFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$6((DiscoveredFroggee) this.froggee);
    }

    public FroggeeInstallConnectBluetoothDiscoveredRunnable6(Object target, Object froggee) {
        this.target = target;
        this.froggee = froggee;
    }

    @Override
    public final void run() {
        invoke();
    }
}
