/*
 * Shows where the sticker goes for the optical wheel sensor. Next hands the install state on to
 * the attach step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalWheelSticker extends FroggeeInstallPictureFragment {

	public FroggeeInstallOpticalWheelSticker() {
		super("froggee/install/optical-wheel-sticker", R.string.gwm_gen_gwm_wizz_34, R.drawable.img_dials_optic, R.string.valretro_configuration_next);
	}

	/**
	 * Packs the shared install state into the new fragment's arguments, as every step in this flow
	 * does.
	 */
	public static FroggeeInstallOpticalWheelSticker newInstance(FroggeeInstallState state) {
		FroggeeInstallOpticalWheelSticker fragment = new FroggeeInstallOpticalWheelSticker();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onClickedNext() {
		load(FroggeeInstallOpticalWheelAttach.newInstance(state));
	}
}
