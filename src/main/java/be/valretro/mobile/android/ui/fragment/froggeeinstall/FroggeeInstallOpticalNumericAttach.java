/*
 * Picture page showing where to attach the optical sensor on a numeric meter, with port one text
 * and image by default. The port two text and image are swapped in when the state's input is TWO.
 * Next goes on to pulse adjustment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallOpticalNumericAttach extends FroggeeInstallPictureFragment {

    public static FroggeeInstallOpticalNumericAttach newInstance(FroggeeInstallState state) {
        FroggeeInstallOpticalNumericAttach fragment = new FroggeeInstallOpticalNumericAttach();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallOpticalNumericAttach() {
        super("froggee/install/optical-numeric-attach", R.string.gwm_gen_gwm_wizz_16, R.drawable.img_meter_numeric_port1, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        // Pulse adjustment follows, which is where the state's pulse level is chosen for
        // updateSensorConfig.
        load(FroggeeInstallAdjustPulse.newInstance(state));
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Must follow super.onCreateView, which restores state and creates the text and image
        // views.
        if (state.input == FroggeeInput.TWO) {
            textView.setText(R.string.gwm_gen_gwm_wizz_17);
            imageView.setImageResource(R.drawable.img_meter_numeric_port2);
        }
    }
}
