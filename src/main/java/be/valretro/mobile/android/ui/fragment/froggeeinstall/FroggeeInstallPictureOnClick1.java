/*
 * Click listener that forwards every click, with the clicked View, to lambda$1 of
 * FroggeeInstallPictureFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

final class FroggeeInstallPictureOnClick1 implements View.OnClickListener {
    private final Object target;

    /**
     * The target is cast per click, so a wrong target type is only detected when the view is
     * tapped.
     */
    private final void invoke(View view) {
        ((FroggeeInstallPictureFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPictureFragment_lambda$1(view);
    }

    public FroggeeInstallPictureOnClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
