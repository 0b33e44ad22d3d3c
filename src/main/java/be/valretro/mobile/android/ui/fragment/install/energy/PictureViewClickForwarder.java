/*
 * View click listener that forwards the clicked View to a handler on EnergyInstallPictureFragment,
 * the object stored at construction.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.view.View;

final class PictureViewClickForwarder implements View.OnClickListener {
    private final Object target;

    private final void invoke(View view) {
        ((EnergyInstallPictureFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallPictureFragment_lambda$1(view);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The View is passed unchanged; the target is cast to EnergyInstallPictureFragment on
        // every click, so a wrong type fails there.
        this.invoke(view);
    }

    public PictureViewClickForwarder(Object object) {
        this.target = object;
    }
}
