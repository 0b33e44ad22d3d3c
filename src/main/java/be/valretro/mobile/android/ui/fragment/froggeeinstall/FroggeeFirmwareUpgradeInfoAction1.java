/*
 * Rx Action1 that delivers each emitted FirmwareInformation to mthref_1 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.FirmwareInformation;

import rx.functions.Action1;

final class FroggeeFirmwareUpgradeInfoAction1 implements Action1 {
    private final Object target;

    /**
     * Target and item are cast anew on every call. An item of another type throws
     * ClassCastException; it is not skipped.
     */
    private final void invoke(Object value) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_mthref_1((FirmwareInformation) value);
    }

    public FroggeeFirmwareUpgradeInfoAction1(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
