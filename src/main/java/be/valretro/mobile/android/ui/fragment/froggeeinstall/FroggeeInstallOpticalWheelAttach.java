/*
 * Shows how to attach the optical wheel sensor to a meter port, with text and picture for the
 * chosen port. Next leads to the pulse adjustment step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalWheelAttach extends FroggeeInstallPictureFragment {

	public FroggeeInstallOpticalWheelAttach() {
		super("froggee/install/optical-wheel-attach", R.string.gwm_gen_gwm_wizz_35, R.drawable.img_meter_round_port1, R.string.valretro_configuration_next);
	}

	public static FroggeeInstallOpticalWheelAttach newInstance(FroggeeInstallState state) {
		FroggeeInstallOpticalWheelAttach fragment = new FroggeeInstallOpticalWheelAttach();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		// The constructor sets the port-one text and picture. For input TWO both are replaced
		// here, after super.onCreateView has applied the defaults. Running this before the super
		// call would let those defaults overwrite the port-two resources.
		if (state.input == FroggeeInput.TWO) {
			textView.setText(R.string.gwm_gen_gwm_wizz_36);
			imageView.setImageResource(R.drawable.img_meter_round_port2);
		}
	}

	@Override
	public void onClickedNext() {
		load(FroggeeInstallAdjustPulse.newInstance(state));
	}
}
