/*
 * Dialog click listener that passes the dialog and the clicked value unchanged to a handler on the
 * EnergyInstallSerialFragment held in target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.DialogInterface;

final class SerialDialogClickForwarder implements DialogInterface.OnClickListener {
    private final Object target;

    private final void invoke(DialogInterface dialogInterface, int n) {
        ((EnergyInstallSerialFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$5(dialogInterface, n);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int n) {
        this.invoke(dialogInterface, n);
    }

    public SerialDialogClickForwarder(Object object) {
        this.target = object;
    }
}
