/*
 * Asks the user to run gas, then moves on to dial selection.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallRunGas extends FroggeeInstallPictureFragment {

	public FroggeeInstallRunGas() {
		super("froggee/install/run-gas", R.string.gwm_gen_gwm_wizz_12, R.drawable.photo_gas, R.string.valretro_configuration_next);
	}

	/**
	 * Packs the shared install state into the arguments of the new step.
	 */
	public static FroggeeInstallRunGas newInstance(FroggeeInstallState state) {
		FroggeeInstallRunGas fragment = new FroggeeInstallRunGas();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onClickedNext() {
		load(FroggeeInstallSelectDials.newInstance(state));
	}
}
