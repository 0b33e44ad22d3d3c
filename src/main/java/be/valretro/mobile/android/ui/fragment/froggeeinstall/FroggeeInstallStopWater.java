/*
 * A wizard step that shows the water photo with its instruction text and a next button. On next it
 * uses the shared install state to choose between decimal selection and unit selection.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import lombok.val;

public class FroggeeInstallStopWater extends FroggeeInstallPictureFragment {
    public FroggeeInstallStopWater() {
        // Hands the screen key, the instruction string, the photo and the next-button label to the
        // picture base class.
        super("froggee/install/run-water", R.string.gwm_gen_gwm_wizz_32, R.drawable.photo_water, R.string.valretro_configuration_next);
    }

    /**
     * Build the step through this factory so the wizard state travels in the fragment arguments.
     */
    public static FroggeeInstallStopWater newInstance(FroggeeInstallState state) {
        val fragment = new FroggeeInstallStopWater();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onClickedNext() {
        // The decimals screen is only visited when useMagnetic is false; otherwise the step jumps
        // to unit selection.
        if (!state.useMagnetic)
            load(FroggeeInstallSelectDecimalsFragment.newInstance(state));
        else
            load(FroggeeInstallSelectUnitFragment.newInstance(state));
    }
}
