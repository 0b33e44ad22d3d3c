/*
 * Click listener that forwards every click, with the clicked View, to lambda$9 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeFirmwareUpgradeOnClick9 implements View.OnClickListener {
    private final Object target;

    /**
     * The cast to FroggeeFirmwareUpgradeFragment happens on each click, so any other target type
     * fails only when tapped.
     */
    private final void invoke(View view) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$9(view);
    }

    public FroggeeFirmwareUpgradeOnClick9(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
