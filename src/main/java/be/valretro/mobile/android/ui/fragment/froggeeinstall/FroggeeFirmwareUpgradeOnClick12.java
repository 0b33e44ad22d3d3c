/*
 * Click listener that forwards every click, with the clicked View, to lambda$12 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeFirmwareUpgradeOnClick12 implements View.OnClickListener {
    private final Object target;

    /**
     * The View is passed through untouched, so the fragment can tell which widget fired if it
     * shares handlers.
     */
    private final void invoke(View view) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$12(view);
    }

    public FroggeeFirmwareUpgradeOnClick12(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
