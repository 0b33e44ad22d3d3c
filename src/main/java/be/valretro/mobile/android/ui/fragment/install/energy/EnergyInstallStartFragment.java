/*
 * Opening screen of the energy install flow. It is a picture page built from the given title,
 * text, two images and button label, and its button moves to the plug-in step carrying the current
 * state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;

import be.valretro.mobile.android.R;

public class EnergyInstallStartFragment extends EnergyInstallPictureFragment {
    public EnergyInstallStartFragment() {
        super(
            "energy/install/start",
            R.string.gwm_gen_Install_Valretro,
            R.string.energy_install_start,
            R.drawable.img_valretro_energymonitor_large,
            R.drawable.img_large_smappeepro,
            R.string.energy_install_start_button
        );
    }

    public static EnergyInstallStartFragment newInstance() {
        return new EnergyInstallStartFragment();
    }

    /**
     * The caller's bundle becomes the fragment's arguments unchanged.
     */
    public static EnergyInstallStartFragment newInstance(Bundle args) {
        EnergyInstallStartFragment f = new EnergyInstallStartFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onClickedNext() {
        load(EnergyInstallPlugInFragment.newInstance(state));
    }
}
