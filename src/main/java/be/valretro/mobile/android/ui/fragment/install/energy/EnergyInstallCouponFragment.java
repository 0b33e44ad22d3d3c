/*
 * Opens the install flow by showing the coupon intro. On next, it collects an activation code from
 * the scan screen, stores it in the shared install state and moves on to the serial step.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallCouponFragment extends EnergyInstallPictureFragment {

    public EnergyInstallCouponFragment() {
        super("energy/install/start", R.string.energy_install_coupon_title, R.string.energy_install_coupon_message,
                R.drawable.img_valretro_energymonitor_large, R.drawable.img_large_smappeepro,
                R.string.energy_install_coupon_next);
    }

    public static EnergyInstallCouponFragment newInstance(EnergyInstallState state) {
        EnergyInstallCouponFragment result = new EnergyInstallCouponFragment();
        result.setArguments(getArguments(state));

        return result;
    }

    @Override
    public void onClickedNext() {
        // The subscriber receives the string the scan screen passes to finishWithResult, so the
        // code is stored before the next screen gets the state.
        loadForResult(EnergyInstallCouponScanFragment.newInstance())
                .subscribe(activationCode -> {
                    state.activationCode = activationCode;

                    // open the serial fragment to get the needed serial number of the device
                    load(EnergyInstallSerialFragment.newInstance(state));
                });
    }
}
