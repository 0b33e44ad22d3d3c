/*
 * Picture page introducing the magnetic sensor; it starts the magnetic branch and leads,
 * unchanged, to the meter opening step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallMagnetic extends FroggeeInstallPictureFragment {

    public static FroggeeInstallMagnetic newInstance(FroggeeInstallState state) {
        FroggeeInstallMagnetic fragment = new FroggeeInstallMagnetic();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallMagnetic() {
        super("froggee/install/magnetic", R.string.gwm_gen_gwm_wizz_28, R.drawable.img_sensor_magnetic, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        // The next page in the magnetic order is the opening step, which is followed by the insert
        // step.
        load(FroggeeInstallMagneticOpening.newInstance(state));
    }
}
