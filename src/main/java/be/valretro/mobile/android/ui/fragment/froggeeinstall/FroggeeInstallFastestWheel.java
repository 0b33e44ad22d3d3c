/*
 * Static wizard page of text and picture. Next passes the same install state, unchanged, to the
 * FroggeeInstallOpticalWheel step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallFastestWheel extends FroggeeInstallPictureFragment {

    public static FroggeeInstallFastestWheel newInstance(FroggeeInstallState state) {
        FroggeeInstallFastestWheel fragment = new FroggeeInstallFastestWheel();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallFastestWheel() {
        // Gives the analytics path, the text, the picture and the Next label to the shared picture
        // page.
        super("froggee/install/note-fastest-wheel", R.string.gwm_gen_gwm_wizz_31, R.drawable.img_dials_round, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallOpticalWheel.newInstance(state));
    }
}
