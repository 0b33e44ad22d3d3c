/*
 * Picture page telling where to insert the magnetic sensor, with port one text and image by
 * default. After the base view is built it swaps in the port two text and image when the install
 * state targets input TWO. Next chooses the stop-water or stop-gas step from the install type.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

public class FroggeeInstallMagneticInsert extends FroggeeInstallPictureFragment {

    public static FroggeeInstallMagneticInsert newInstance(FroggeeInstallState state) {
        FroggeeInstallMagneticInsert fragment = new FroggeeInstallMagneticInsert();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallMagneticInsert() {
        super("froggee/install/magnetic-insert", R.string.gwm_gen_gwm_wizz_29, R.drawable.img_meter_magnetic_port1, R.string.valretro_configuration_next);
    }

    @Override
    public void onClickedNext() {
        // Any type other than WATER goes to the gas step.
        if (state.type == FroggeeInstallType.WATER) {
            load(FroggeeInstallStopWater.newInstance(state));
        } else {
            load(FroggeeInstallStopGas.newInstance(state));
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Runs after super.onCreateView, because that call loads the state and builds textView and
        // imageView.
        if (state.input == FroggeeInput.TWO) {
            textView.setText(R.string.gwm_gen_gwm_wizz_30);
            imageView.setImageResource(R.drawable.img_meter_magnetic_port2);
        }
    }
}
