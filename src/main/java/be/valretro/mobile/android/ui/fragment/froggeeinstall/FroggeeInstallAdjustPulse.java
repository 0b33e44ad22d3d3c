/*
 * Screen for setting the optical pulse level. On resume it pairs a device connection with the
 * sensor's channel list, pushes the sensor configuration to the device, and then streams raw
 * optical readings into the adjuster control. Meanwhile the slider moves the pulse line and
 * records the level in the shared wizard state. Pausing cancels both subscriptions. Pressing next
 * sends the configuration again and continues to the water or gas stop step, depending on the
 * install type.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.ui.controls.FroggeePulseAdjuster;
import be.valretro.mobile.android.ui.dialog.ProgressDialog;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Lets the user set the optical pulse level with a slider, while the raw optical input
 * is shown by the pulse adjuster control.
 */
public class FroggeeInstallAdjustPulse extends FroggeeInstallFragment implements SeekBar.OnSeekBarChangeListener {
    /** True until the first raw values have been received */
    private volatile boolean waitingForConnection = false;
    /**
     * Channels of the sensor as delivered on resume; this is empty when no sensor id is known, and
     * it is replaced on every resume.
     */
    private List<SensorChannel> channels = new ArrayList<>();

    private Subscription searchSubscription;
    private Subscription valueSubscription;
    private FroggeeConnection connection;
    private ProgressDialog loadingDialog = null;

    @BindView(R.id.optical_adjust_slider)
    SeekBar seekBar;
    @BindView(R.id.install_pulse_adjuster)
    FroggeePulseAdjuster pulseAdjuster;

    public FroggeeInstallAdjustPulse() {
        super("froggee/install/optical-configure-pulse", R.layout.fragment_froggee_install_optical_adjust);
    }

    public static FroggeeInstallAdjustPulse newInstance(FroggeeInstallState state) {
        FroggeeInstallAdjustPulse fragment = new FroggeeInstallAdjustPulse();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The slider runs from 0 to 255, and each value is used directly both as the pulse level
        // and as the line position in the adjuster.
        seekBar.setMax(255);
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A connection is opened here only when a device was chosen earlier; the zip below
        // replaces it with the one emitted by connect().
        if (state.device != null) {
            connection = FroggeeConnection.open(state.device.device);
        }

        // This is set before any reading can arrive, so the first batch of readings closes the
        // loading dialog shown next.
        waitingForConnection = true;
        loadingDialog = ProgressDialog.newInstance();
        showDialog(loadingDialog);

        channels.clear();

        // A sensor id of zero or less means there is nothing to ask the API for, so an empty list
        // is emitted at once. Note that this local name hides the field of the same name.
        Observable<List<SensorChannel>> channels = state.sensorId > 0
                ? getAPI().getSensorChannels(getServiceLocationId(), state.sensorId)
                : Observable.just(Collections.emptyList());

        // zip waits for both the connection and the channel list and emits them as one pair, so
        // monitoring starts only after both are known.
        searchSubscription = Observable.zip(connect(), channels, ConnectionAndChannels::new)
                .subscribe(result -> {
                    this.channels = result.channels;
                    connection = result.connection;

                    // This seeds the state with the slider's current value, because
                    // onProgressChanged fires only when the value changes.
                    state.pulseLevel = seekBar.getProgress();
                    startMonitoring();
                });
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both subscriptions are cancelled so that no readings reach the control after the screen
        // leaves; onResume builds them again.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
            searchSubscription = null;
        }
        if (valueSubscription != null) {
            valueSubscription.unsubscribe();
            valueSubscription = null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Every slider change, whether from the user or from code, writes the level into the
        // shared state and redraws the line in the adjuster.
        state.pulseLevel = i;
        pulseAdjuster.setPulseLine(i);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void startMonitoring() {
        // This overwrites the zip subscription, which has already emitted, so onPause cancels
        // whichever step is current.
        searchSubscription = updateSensorConfig(connection, channels)
                .subscribe(__ -> {
                    // Raw readings are watched only after the configuration write emits, and only
                    // on the input chosen earlier in the wizard, which is passed as its enum
                    // ordinal.
                    valueSubscription = connection.watchOpticalInput(state.input.ordinal())
                            .subscribe(this::onRawValuesReceived);
                });
    }

    private void onRawValuesReceived(int[] rawValues) {
        // Readings can still be delivered after the fragment is detached from its activity; in
        // that case they are dropped.
        if (getActivity() == null) return;

        // Only the first batch closes the dialog; the flag is volatile so the reset is seen by
        // whichever thread delivers the next readings.
        if (waitingForConnection) {
            waitingForConnection = false;
            closeDialog(loadingDialog);
        }

        // The control is touched only on the UI thread. The null check covers the case where
        // unbind has already cleared the field.
        runOnUiThread(() -> {
            if (pulseAdjuster != null) {
                pulseAdjuster.add(rawValues);
            }
        });
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        // Sends the sensor configuration again before advancing. A failure is only logged, so the
        // user stays on this screen and can press next again.
        updateSensorConfig(connection, channels)
                .subscribe(__ -> {
                    state.channelsUpToDate = true;
                    // Water installs continue to the water stop step, and every other type
                    // continues to the gas one.
                    if (state.type == FroggeeInstallType.WATER) {
                        load(FroggeeInstallStopWater.newInstance(state));
                    } else {
                        load(FroggeeInstallStopGas.newInstance(state));
                    }
                }, error -> Log.w("FroggeeInstallAdjustPulse", "Sensor config update failed", error));
    }
}
