/*
 * Picture page about the meter opening for a magnetic sensor. Next forwards the state to the
 * insert step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallMagneticOpening extends FroggeeInstallPictureFragment {

    public static FroggeeInstallMagneticOpening newInstance(FroggeeInstallState state) {
        FroggeeInstallMagneticOpening fragment = new FroggeeInstallMagneticOpening();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallMagneticOpening() {
        // Passes the analytics path, the text, the picture and the Next label to the shared
        // picture page.
        super("froggee/install/magnetic-opening", R.string.gwm_gen_gwm_wizz_27, R.drawable.img_meter_magnetic, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallMagneticInsert.newInstance(state));
    }
}
