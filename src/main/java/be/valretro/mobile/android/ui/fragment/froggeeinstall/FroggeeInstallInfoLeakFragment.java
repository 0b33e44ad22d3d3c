package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallInfoLeakFragment extends FroggeeInstallPictureFragment {

    public static FroggeeInstallInfoLeakFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallInfoLeakFragment fragment = new FroggeeInstallInfoLeakFragment();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallInfoLeakFragment() {
        super("froggee/install/info-leak", R.string.gwm_gen_gwm_wizz_48, R.drawable.end_phone2, R.string.valretro_configuration_next);
    }

    /**
     * Pinging the Valretro is only done when a service location exists, already has a Valretro and
     * no new location has to be created. Every other case goes straight to saving.
     */
    @Override
    public void onClickedNext() {
        ServiceLocation location = GlobalState.getServiceLocation();

        if (location != null && location.hasValretro() && !state.shouldCreateServiceLocation()) {
            load(FroggeeInstallPingValretro.newInstance(state));
        } else {
            load(FroggeeInstallSave.newInstance(state));
        }
    }
}
