/*
 * Last page of the install wizard: it plays a finishing animation and offers two ways on. "Again"
 * keeps the connected device, sensor id and Bluetooth flag, drops every other choice, and restarts
 * at the device info step. "Done" shows the about page when the current service location has no
 * meters, and otherwise closes the wizard with a true result. Starting the animation is guarded so
 * that running out of memory only leaves the image still.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.BindView;
import butterknife.OnClick;

public class FroggeeInstallFinished extends FroggeeInstallFragment {

    public static FroggeeInstallFinished newInstance(FroggeeInstallState state) {
        FroggeeInstallFinished fragment = new FroggeeInstallFinished();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallFinished() {
        super("froggee/install/finished", R.layout.fragment_install_finished);
    }

    @BindView(R.id.install_image)
    ImageView image;

    @OnClick(R.id.install_second)
    public void onClickedAgain() {
        // The other fields, such as input, type and pulse level, start from the defaults of a new
        // FroggeeInstallState.
        FroggeeInstallState newState = new FroggeeInstallState();
        newState.device = state.device;
        newState.sensorId = state.sensorId;
        newState.bluetoothWasEnabled = state.bluetoothWasEnabled;

        // The field is replaced before loading, so both the next page and any saved instance state
        // receive the reset state.
        state = newState;
        load(FroggeeConnectedDeviceInfoFragment.newInstance(state));
    }

    @OnClick(R.id.install_done)
    public void onClickedDone() {
        ServiceLocation location = GlobalState.getServiceLocation();
        // A meter count of 0 means nothing is registered yet, so the user sees the about page
        // before the wizard can end.
        if (location.getMeterCount() == 0) {
            load(FroggeeInstallAboutValretro.newInstance(state));
        } else {
            finishWithResult(true);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);


        // An OutOfMemoryError while loading the frames is ignored, and the page shows without the
        // animation.
        try {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.anim_finished);
            image.setImageDrawable(drawable);
            ((AnimationDrawable) drawable).start();
        } catch (OutOfMemoryError ignore) {

        }
    }

}
