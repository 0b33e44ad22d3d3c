/*
 * Hands each EnergyInstallResult delivered to this Action1 to a result handler on
 * EnergyInstallConnectingFragment, casting both the target and the value per call.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class ConnectingResultAction implements Action1 {
    private final Object target;

    private final void invoke(EnergyInstallResult energyInstallResult) {
        ((EnergyInstallConnectingFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectingFragment_lambda$3(energyInstallResult);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A null result passes the cast and reaches the fragment as null; other types throw
        // ClassCastException.
        this.invoke((EnergyInstallResult) object);
    }

    public ConnectingResultAction(Object object) {
        this.target = object;
    }
}
