/*
 * A picture step with fixed text and image; pressing next hands the same install state to the
 * optical wheel sticker step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalWheel extends FroggeeInstallPictureFragment {

	public FroggeeInstallOpticalWheel() {
		super("froggee/install/optical-wheel", R.string.gwm_gen_gwm_wizz_33, R.drawable.img_sensor_optical, R.string.valretro_configuration_next);
	}

	/**
	 * Builds the step for the previous page, packing the shared install state into the fragment
	 * arguments through getArguments.
	 */
	public static FroggeeInstallOpticalWheel newInstance(FroggeeInstallState state) {
		FroggeeInstallOpticalWheel fragment = new FroggeeInstallOpticalWheel();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onClickedNext() {
		load(FroggeeInstallOpticalWheelSticker.newInstance(state));
	}
}
