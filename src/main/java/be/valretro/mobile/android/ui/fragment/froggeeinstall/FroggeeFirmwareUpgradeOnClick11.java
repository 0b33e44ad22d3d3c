/*
 * Click listener that forwards every click, with the clicked View, to lambda$11 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeFirmwareUpgradeOnClick11 implements View.OnClickListener {
    private final Object target;

    /**
     * The target is cast per click. A null target throws NullPointerException at tap time, not at
     * registration.
     */
    private final void invoke(View view) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$11(view);
    }

    public FroggeeFirmwareUpgradeOnClick11(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
