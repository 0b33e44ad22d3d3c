/*
 * Troubleshoot page for a continuous red light. It only supplies its path and title to
 * EnergyInstallTroubleshoot, and newInstance packs the install state into its arguments.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallRedContinuous extends EnergyInstallTroubleshoot {

    public EnergyInstallRedContinuous() {
        super("energy/red-continuous", R.string.energy_install_color_red_continuous);
    }

    public static EnergyInstallRedContinuous newInstance(EnergyInstallState type) {
        EnergyInstallRedContinuous energyInstallRedContinuous = new EnergyInstallRedContinuous();
        energyInstallRedContinuous.setArguments(getArguments(type));
        return energyInstallRedContinuous;
    }
}
