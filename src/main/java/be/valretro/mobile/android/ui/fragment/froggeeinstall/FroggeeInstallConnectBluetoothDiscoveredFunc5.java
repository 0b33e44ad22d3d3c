/*
 * Stateless Rx Func1 that maps each DiscoveredFroggee to the value returned by the static lambda$5
 * of FroggeeInstallConnectBluetoothFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;

import rx.functions.Func1;

final class FroggeeInstallConnectBluetoothDiscoveredFunc5 implements Func1 {
    /**
     * No fragment instance is needed, so one shared instance can serve any number of streams.
     */
    private final Object invoke(Object value) {
        return FroggeeInstallConnectBluetoothFragment._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$5((DiscoveredFroggee) value);
    }

    public FroggeeInstallConnectBluetoothDiscoveredFunc5() {}

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
