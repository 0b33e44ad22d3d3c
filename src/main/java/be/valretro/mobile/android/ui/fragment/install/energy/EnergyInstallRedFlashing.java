/*
 * Troubleshoot page for a flashing red light. It passes only its path and title to
 * EnergyInstallTroubleshoot, and newInstance attaches the install state as arguments.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallRedFlashing extends EnergyInstallTroubleshoot {

    public EnergyInstallRedFlashing() {
        super("energy/red-flashing", R.string.energy_install_color_red);
    }

    public static EnergyInstallRedFlashing newInstance(EnergyInstallState type) {
        EnergyInstallRedFlashing energyInstallRedFlashing = new EnergyInstallRedFlashing();
        energyInstallRedFlashing.setArguments(getArguments(type));
        return energyInstallRedFlashing;
    }
}
