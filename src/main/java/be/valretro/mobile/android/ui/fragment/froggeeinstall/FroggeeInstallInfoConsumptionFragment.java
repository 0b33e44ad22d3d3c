/*
 * Information page in the install wizard that shows text and a picture. Next forwards the current
 * state to the leak information page.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallInfoConsumptionFragment extends FroggeeInstallPictureFragment {

    public static FroggeeInstallInfoConsumptionFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallInfoConsumptionFragment fragment = new FroggeeInstallInfoConsumptionFragment();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallInfoConsumptionFragment() {
        // Passes the analytics path, the text, the picture and the Next label to the shared
        // picture page.
        super("froggee/install/info-consumption", R.string.gwm_gen_gwm_wizz_47, R.drawable.end_phone1, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallInfoLeakFragment.newInstance(state));
    }
}
