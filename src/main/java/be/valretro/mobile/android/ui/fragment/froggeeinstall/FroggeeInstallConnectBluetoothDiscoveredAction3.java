/*
 * Rx Action1 that passes each emitted DiscoveredFroggee to lambda$3 of
 * FroggeeInstallConnectBluetoothFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;

import rx.functions.Action1;

final class FroggeeInstallConnectBluetoothDiscoveredAction3 implements Action1 {
    private final Object target;

    /**
     * The target and item are cast per call. A null item is forwarded as null, while a wrong type
     * throws ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallConnectBluetoothFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$3((DiscoveredFroggee) value);
    }

    public FroggeeInstallConnectBluetoothDiscoveredAction3(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
