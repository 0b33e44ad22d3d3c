/*
 * Rx Action1 that passes each emitted FroggeeScanner.FroggeeInfo to lambda$6 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeScanner;

import rx.functions.Action1;

final class FroggeeFirmwareUpgradeScanAction6 implements Action1 {
    private final Object target;

    /**
     * Both casts run on every call. A scan item of another type throws ClassCastException, while
     * null passes through to the fragment.
     */
    private final void invoke(Object value) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$6((FroggeeScanner.FroggeeInfo) value);
    }

    public FroggeeFirmwareUpgradeScanAction6(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
