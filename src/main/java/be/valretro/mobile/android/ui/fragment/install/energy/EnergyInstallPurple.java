/*
 * Troubleshoot page for a purple light, shown with the WPS text. Its continue action goes back
 * through the activity's back handling rather than loading another step.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallPurple extends EnergyInstallTroubleshoot2 {

    public EnergyInstallPurple() {
        super("energy/purple", R.string.energy_install_color_purple, R.string.energy_install_wps, R.string.energy_install_continue);
    }

    public static EnergyInstallPurple newInstance(EnergyInstallState type) {
        EnergyInstallPurple energyInstallPurple = new EnergyInstallPurple();
        energyInstallPurple.setArguments(getArguments(type));
        return energyInstallPurple;
    }

    @Override
    public void onClickedNext() {
        getMainActivity().onBackPressed();
    }
}
