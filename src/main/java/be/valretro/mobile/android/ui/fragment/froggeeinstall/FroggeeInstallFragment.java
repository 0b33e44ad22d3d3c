/*
 * Base for every install wizard page, carrying one FroggeeInstallState from page to page. The
 * state is stored as a Parcelable under "FROGGEE_INSTALL_STATE" in both the arguments and the
 * saved instance state. On view creation it is read back, with saved state taking priority over
 * arguments. connect() opens a sensor connection, either directly to an already discovered device
 * or through a search by serial number. A found connection's realtime values are written into the
 * state as the discovered device. updateSensorConfig merges the channel being installed with the
 * other channel's existing setup and writes the clock and channel config to the sensor.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public abstract class FroggeeInstallFragment extends PageFragment<Boolean> {

    /**
     * Filled in onCreateView, so subclasses read it only after calling super.onCreateView; it is
     * null before that.
     */
    protected FroggeeInstallState state;

    /**
     * Realtime values feed for the most recently found connection; it is cancelled on a new search
     * result or when the view is destroyed.
     */
    private Subscription realtimeValuesSubscription;

    public FroggeeInstallFragment(String analyticsEvent, @LayoutRes int layoutRes) {
        super(4, analyticsEvent, R.string.empty, layoutRes);
    }

    /**
     * Uses the same key that onCreateView and onSaveInstanceState use; all three must match for
     * the state to reach the next page.
     */
    protected static Bundle getArguments(FroggeeInstallState state) {
        Bundle args = new Bundle();
        args.putParcelable("FROGGEE_INSTALL_STATE", state);

        return args;
    }

    @MenuRes
    @Override
    public int getOptionsMenu() {
        return R.menu.menu_cancel;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // Saved state is checked first, so changes made after this page was created survive
        // recreation. Arguments come next, and a fresh state is used when neither holds one.
        if (savedInstanceState != null && savedInstanceState.containsKey("FROGGEE_INSTALL_STATE")) {
            this.state = savedInstanceState.getParcelable("FROGGEE_INSTALL_STATE");
        } else if (getArguments() != null && getArguments().containsKey("FROGGEE_INSTALL_STATE")) {
            this.state = getArguments().getParcelable("FROGGEE_INSTALL_STATE");
        } else {
            this.state = new FroggeeInstallState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_cancel) {
            // Cancelling ends the whole wizard with a false result.
            finishWithResult(false);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops realtime updates from writing into the state once the view is gone.
        if (realtimeValuesSubscription != null) {
            realtimeValuesSubscription.unsubscribe();
            realtimeValuesSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("FROGGEE_INSTALL_STATE", state);
    }

    protected Observable<FroggeeConnection> connect() {
        // With a known device no search runs; otherwise each search result is opened and its
        // values are subscribed through openSearchedConnection.
        if (state.device != null) {
            return Observable.just(FroggeeConnection.open(state.device.device));
        } else {
            return getMainActivity().froggeeSearcher
                    .search(state.serialNumber)
                    .map(this::openSearchedConnection);
        }
    }

    // Reads the realtime values of the found froggee and stores it as the discovered device in the state.
    FroggeeConnection openSearchedConnection(FroggeeSearcher.FroggeeSearchResult result) {
        // Only the latest connection may update the state, so the previous feed is dropped first.
        if (realtimeValuesSubscription != null) {
            realtimeValuesSubscription.unsubscribe();
        }
        realtimeValuesSubscription = result.connection.getRealtimeValues().subscribe(
                values -> storeDiscoveredDevice(result, values),
                error -> Log.w("FroggeeInstallFragment", "Reading realtime values failed", error));
        return result.connection;
    }

    void storeDiscoveredDevice(FroggeeSearcher.FroggeeSearchResult result, FroggeeRealtimeValues values) {
        // Runs on every realtime value emitted and overwrites state.device each time; once it is
        // set, connect() takes the direct path.
        this.state.device = new DiscoveredFroggee(
                result.connection.getDevice(),
                result.serial,
                values,
                result.firmwareVersion);
    }

    /**
     * Immutable pair of an open connection and the sensor channels that belong to it.
     */
    public static class ConnectionAndChannels {
        public final FroggeeConnection connection;
        public final List<SensorChannel> channels;

        public ConnectionAndChannels(FroggeeConnection connection, List<SensorChannel> channels) {
            this.connection = connection;
            this.channels = channels;
        }
    }

    protected Observable<Void> updateSensorConfig(FroggeeConnection connection, List<SensorChannel> channels) {
        // A value of 0 stays for any input that is neither enabled nor being installed.
        int inputType = 0;
        int pulseTime = 0;
        int inputType2 = 0;
        int pulseTime2 = 0;

        for (SensorChannel configuredChannel : channels) {
            // Skips the channel being installed, which is set below, and disabled channels, so the
            // other input's existing setup is written back unchanged.
            if (configuredChannel.getChannel() != state.input.channel && configuredChannel.isEnabled()) {
                int pt;
                int it;
                if (configuredChannel.isOptical()) {
                    // Type 1 marks optical and type 2 marks the other kind; both kinds use the
                    // channel threshold as the pulse value.
                    it = 1;
                    pt = configuredChannel.getThreshold();
                } else {
                    it = 2;
                    pt = configuredChannel.getThreshold();
                }

                // Any channel whose number is not input ONE's fills the second slots.
                if (configuredChannel.getChannel() == FroggeeInput.ONE.channel) {
                    inputType = it;
                    pulseTime = pt;
                } else {
                    inputType2 = it;
                    pulseTime2 = pt;
                }
            }
        }

        int usedInputType;
        if (state.useMagnetic) {
            usedInputType = 2;
        } else {
            usedInputType = 1; // optical
        }

        // Example: installing magnetic on input TWO with pulseLevel 5, while channel ONE is
        // optical and enabled with threshold 3, gives setChannelConfig(1, 2, 3, 5).
        if (state.input == FroggeeInput.ONE) {
            inputType = usedInputType;
            pulseTime = state.pulseLevel;
        } else {
            inputType2 = usedInputType;
            pulseTime2 = state.pulseLevel;
        }

        // Seconds since the epoch, cast to int, are sent to the sensor before the channel config.
        int time = (int)(System.currentTimeMillis() / 1000);
        connection.setTime(time);

        // Arguments are ordered as both input types first, then both pulse values.
        return connection.setChannelConfig(inputType, inputType2, pulseTime, pulseTime2);
    }

}
