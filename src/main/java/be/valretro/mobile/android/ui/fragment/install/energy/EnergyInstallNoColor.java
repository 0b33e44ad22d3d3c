/*
 * Troubleshoot page for a monitor that shows no light, displayed with the plug-in text. Its
 * continue action returns to the previous screen through the activity's back handling instead of
 * loading a new step.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallNoColor extends EnergyInstallTroubleshoot2 {

    public EnergyInstallNoColor() {
        super("energy/nocolor", R.string.energy_install_color_none, R.string.energy_install_plug_in, R.string.energy_install_continue);
    }

    public static EnergyInstallNoColor newInstance(EnergyInstallState type) {
        EnergyInstallNoColor installNoColor = new EnergyInstallNoColor();
        installNoColor.setArguments(getArguments(type));
        return installNoColor;
    }

    @Override
    public void onClickedNext() {
        getMainActivity().onBackPressed();
    }
}
