/*
 * Asks the user to run water, then moves on to dial selection.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallRunWater extends FroggeeInstallPictureFragment {

	public FroggeeInstallRunWater() {
		super("froggee/install/run-water", R.string.gwm_gen_gwm_wizz_26, R.drawable.photo_water, R.string.valretro_configuration_next);
	}

	/**
	 * Packs the shared install state into the arguments of the new step.
	 */
	public static FroggeeInstallRunWater newInstance(FroggeeInstallState state) {
		FroggeeInstallRunWater fragment = new FroggeeInstallRunWater();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onClickedNext() {
		load(FroggeeInstallSelectDials.newInstance(state));
	}
}
