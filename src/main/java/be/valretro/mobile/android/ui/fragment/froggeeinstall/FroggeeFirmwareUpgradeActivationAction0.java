/*
 * Rx Action1 that passes each emitted SensorActivation to mthref_0 of
 * FroggeeFirmwareUpgradeFragment. The fragment is its only state.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.SensorActivation;

import rx.functions.Action1;

final class FroggeeFirmwareUpgradeActivationAction0 implements Action1 {
    private final Object target;

    /**
     * Casting at call time means a null or wrong target is only detected when the first item
     * arrives, as NullPointerException or ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_mthref_0((SensorActivation) value);
    }

    public FroggeeFirmwareUpgradeActivationAction0(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
