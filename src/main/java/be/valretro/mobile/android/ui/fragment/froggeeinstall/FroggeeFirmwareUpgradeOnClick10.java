/*
 * Click listener that forwards every click, with the clicked View, to lambda$10 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeFirmwareUpgradeOnClick10 implements View.OnClickListener {
    private final Object target;

    /**
     * The target is cast on each click, so a wrong target type is only found when the view is
     * tapped.
     */
    private final void invoke(View view) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$10(view);
    }

    public FroggeeFirmwareUpgradeOnClick10(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
