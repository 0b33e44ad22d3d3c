/*
 * Plug-in picture step of the install flow, giving the picture base its plug-in texts and images.
 * Next branches on the monitor type. VALRETRO_PLUS and VALRETRO_PRO go to the coupon step, while
 * VALRETRO_ENERGY and any other type go to the serial step, each with the same state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallPlugInFragment extends EnergyInstallPictureFragment {

    public EnergyInstallPlugInFragment() {
        // The seven-argument constructor is used here, so pro monitors get their own text as well
        // as their own image.
        super("energy/install/plugin", R.string.gwm_gen_Install_Valretro,
                R.string.energy_install_plug_in, R.string.energy_install_pro_plug_in,
                R.drawable.img_powerup, R.drawable.img_large_smappeepro, R.string.valretro_configuration_next);
    }

    public static EnergyInstallPlugInFragment newInstance(EnergyInstallState type) {
        EnergyInstallPlugInFragment energyInstallPlugInFragment = new EnergyInstallPlugInFragment();
        energyInstallPlugInFragment.setArguments(getArguments(type));
        return energyInstallPlugInFragment;
    }

    @Override
    public void onClickedNext() {
        switch (state.monitorType) {
            case VALRETRO_PLUS:
            case VALRETRO_PRO:
                load(EnergyInstallCouponFragment.newInstance(state));
                break;
            case VALRETRO_ENERGY:
            default:
                load(EnergyInstallSerialFragment.newInstance(state));
                break;
        }
    }
}
