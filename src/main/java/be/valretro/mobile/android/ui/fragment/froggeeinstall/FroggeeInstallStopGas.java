/*
 * A wizard step that shows the gas photo with its instruction text and a next button. On next it
 * reads the shared install state and loads either decimal selection or unit selection.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import lombok.val;

public class FroggeeInstallStopGas extends FroggeeInstallPictureFragment {
    public FroggeeInstallStopGas() {
        // Passes the screen key, the instruction string, the photo and the next-button label to
        // the picture base class.
        super("froggee/install/run-gas", R.string.gwm_gen_gwm_wizz_20, R.drawable.photo_gas, R.string.valretro_configuration_next);
    }

    /**
     * Use this factory rather than the bare constructor, because it attaches the wizard state as
     * fragment arguments.
     */
    public static FroggeeInstallStopGas newInstance(FroggeeInstallState state) {
        val fragment = new FroggeeInstallStopGas();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onClickedNext() {
        // When useMagnetic is false the flow asks for decimals next; when it is true it goes
        // straight to unit selection.
        if (!state.useMagnetic)
            load(FroggeeInstallSelectDecimalsFragment.newInstance(state));
        else
            load(FroggeeInstallSelectUnitFragment.newInstance(state));
    }
}
