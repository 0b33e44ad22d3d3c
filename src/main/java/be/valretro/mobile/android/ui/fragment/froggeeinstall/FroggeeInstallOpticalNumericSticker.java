/*
 * Picture page for the sticker step of the optical numeric sensor. Next forwards the state to the
 * attach step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalNumericSticker extends FroggeeInstallPictureFragment {

    public static FroggeeInstallOpticalNumericSticker newInstance(FroggeeInstallState state) {
        FroggeeInstallOpticalNumericSticker fragment = new FroggeeInstallOpticalNumericSticker();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallOpticalNumericSticker() {
        // Passes the analytics path, the text, the picture and the Next label to the shared
        // picture page.
        super("froggee/install/optical-numeric-sticker", R.string.gwm_gen_gwm_wizz_15, R.drawable.img_numeric_optic, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallOpticalNumericAttach.newInstance(state));
    }
}
