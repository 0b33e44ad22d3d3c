/*
 * Dialog click listener that forwards the dialog and clicked value to a second static handler on
 * EnergyInstallSerialFragment, keeping no state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.DialogInterface;

final class StaticDialogClickSix implements DialogInterface.OnClickListener {
    private final void invoke(DialogInterface dialogInterface, int n) {
        EnergyInstallSerialFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$6(dialogInterface, n);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }

    public StaticDialogClickSix() {}
}
