package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.view.View;

/**
 * Sends each click to lambda$1 of FroggeeInstallPingValretro. Any other target type fails at click
 * time.
 */
final class FroggeeInstallPingOnClick1 implements View.OnClickListener {
    private final Object target;

    private final void invoke(View view) {
        ((FroggeeInstallPingValretro) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPingValretro_lambda$1(view);
    }

    public FroggeeInstallPingOnClick1(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        invoke(view);
    }
}
