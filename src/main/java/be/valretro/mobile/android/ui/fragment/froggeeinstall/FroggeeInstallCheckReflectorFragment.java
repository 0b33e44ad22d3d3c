/*
 * Asks whether a reflector is present. Yes continues with the numeric optical setup; no marks the
 * install as magnetic and moves on to the magnetic setup step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.OnClick;

public class FroggeeInstallCheckReflectorFragment extends FroggeeInstallFragment {
    public FroggeeInstallCheckReflectorFragment() {
        super("froggee/install/check-reflector", R.layout.fragment_install_check_reflector);
    }

    public static FroggeeInstallCheckReflectorFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallCheckReflectorFragment fragment = new FroggeeInstallCheckReflectorFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @OnClick(R.id.install_yes)
    public void onClickedYes() {
        load(FroggeeInstallOpticalNumeric.newInstance(state));
    }

    @OnClick(R.id.install_no)
    public void onClickedNo() {
        // The flag is set before loading so that the next screen receives it with the shared
        // state.
        state.useMagnetic = true;
        load(FroggeeInstallMagnetic.newInstance(state));
    }
}
