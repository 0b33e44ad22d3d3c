/*
 * Picture page introducing the optical sensor for numeric meters. Next forwards the state to the
 * sticker step, the first of the steps that attach the sensor.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalNumeric extends FroggeeInstallPictureFragment {

    public static FroggeeInstallOpticalNumeric newInstance(FroggeeInstallState state) {
        FroggeeInstallOpticalNumeric fragment = new FroggeeInstallOpticalNumeric();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallOpticalNumeric() {
        super("froggee/install/optical-numeric", R.string.gwm_gen_gwm_wizz_14, R.drawable.img_sensor_optical, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        // The order continues sticker, then attach, then pulse adjustment.
        load(FroggeeInstallOpticalNumericSticker.newInstance(state));
    }
}
