/*
 * Dialog click listener that calls a static handler on EnergyInstallSerialFragment with the dialog
 * and clicked value; it holds no fragment reference.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.DialogInterface;

final class SerialStaticDialogClick implements DialogInterface.OnClickListener {
    private final void invoke(DialogInterface dialogInterface, int n) {
        EnergyInstallSerialFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$4(dialogInterface, n);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }

    public SerialStaticDialogClick() {}
}
