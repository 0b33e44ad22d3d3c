/*
 * Action1 that hands each EnergyInstallResult to a result handler on EnergyInstallSerialFragment.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class SerialResultAction implements Action1 {
    private final Object target;

    private final void invoke(EnergyInstallResult energyInstallResult) {
        ((EnergyInstallSerialFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$3(energyInstallResult);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // The value is cast per call; null passes through, other types throw ClassCastException.
        this.invoke((EnergyInstallResult) object);
    }

    public SerialResultAction(Object object) {
        this.target = object;
    }
}
