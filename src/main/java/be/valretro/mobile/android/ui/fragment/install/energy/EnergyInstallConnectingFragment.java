/*
 * After the device has received network settings, this screen waits for the phone to leave the
 * device wifi and for the device to activate. A state machine in connectionState is advanced by
 * connectivity broadcasts, by a check on resume, and by a timer task every 5 seconds while
 * resumed. Leaving the device wifi either returns wifi installs to the color screen or starts
 * polling checkInstall; an INSTALLED result loads the success screen. Tick counters move states
 * into their long variants, reconnect the home network, or go back to the color screen when
 * activation takes too long.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.NetworkUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EnergyInstallConnectingFragment extends EnergyInstallPictureFragment {
    /**
     * Matches the connectivity-change broadcast; registered on each resume and removed on each
     * pause.
     */
    private static final IntentFilter connectivityChangedFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * Each state carries its body message and whether the button opens wifi settings. Only
     * WAITING_FOR_NETWORK_LONG and WAITING_FOR_NETWORK_CONNECTIVITY_LONG enable the button.
     */
    enum State {
        CONNECTED_TO_VALRETRO(R.string.energy_install_connecting_back_to_home, false),
        WAITING_FOR_NETWORK(R.string.energy_install_connecting_back_to_home, false),
        WAITING_FOR_NETWORK_LONG(R.string.energy_install_connecting_please_reconnect, true),
        WAITING_FOR_NETWORK_CONNECTIVITY(R.string.energy_install_connecting_back_to_home, false),
        WAITING_FOR_NETWORK_CONNECTIVITY_LONG(R.string.energy_install_connecting_please_reconnect, true),
        WAITING_FOR_ACTIVATION(R.string.energy_install_connecting_servers, false),
        WAITING_FOR_ACTIVATION_LONG(R.string.energy_install_connecting_longer, false);

        boolean hasOpenWifiSettings;
        @StringRes
        public final int message;

        State(int message, boolean hasOpenWifiSettings) {
            this.message = message;
            this.hasOpenWifiSettings = hasOpenWifiSettings;
        }
    }

    /**
     * Volatile because the timer thread, the broadcast receiver and the checkInstall callback all
     * read and write it.
     */
    private volatile State connectionState;
    /**
     * Counts timer ticks spent in the activation states and is reset only in onCreateView. At 4
     * ticks the longer message shows; from 8 ticks the color screen is loaded.
     */
    private int installAttempts;
    /**
     * Shared by both network-wait groups and not reset between them. For example, after 3 ticks on
     * the device wifi the counter is 3, so the first connectivity tick makes it 4 and moves
     * straight to WAITING_FOR_NETWORK_CONNECTIVITY_LONG.
     */
    private int waitingForNetworkCounter;
    /**
     * One timer thread per fragment; it is cancelled in onDestroy and cannot schedule tasks after
     * that.
     */
    private final Timer timer = new Timer();
    /**
     * Task for the current resumed period, replaced on each resume and cancelled on each pause.
     */
    private TimerTask periodicCheck;

    /**
     * Keeps at most one checkInstall request in flight; both the success and the error callbacks
     * clear it.
     */
    private volatile boolean isAttemptingInstall;

    public EnergyInstallConnectingFragment() {
        super("energy/install/connecting", R.string.gwm_gen_Install_Valretro, R.string.energy_install_connecting_back_to_home,
                R.drawable.anim_connecting, R.drawable.anim_pro_connecting, R.string.energy_install_connecting_next);
    }

    private void checkNetwork() {
        String currentSsid = NetworkUtil.getCurrentSsid(getContext());

        if (currentSsid == null) {
            // Losing wifi only matters straight after the handoff; every other state stays as it
            // is.
            if (connectionState == State.CONNECTED_TO_VALRETRO) {
                setState(State.WAITING_FOR_NETWORK);
            }

            return;
        } else {
            // A prefix match, so any SSID starting with "valretro" counts as the device network.
            boolean isOnValretro = currentSsid.startsWith("valretro");
            // Leaving the device wifi is acted on only in the three network-wait states, so later
            // states ignore later wifi changes.
            if (!isOnValretro && (connectionState == State.CONNECTED_TO_VALRETRO
                    || connectionState == State.WAITING_FOR_NETWORK
                    || connectionState == State.WAITING_FOR_NETWORK_LONG)) {
                if (state.installType == EnergyInstallType.INSTALL_WIFI) {
                    // Posted to the UI thread because checkNetwork also runs on the timer thread.
                    runOnUiThread(() -> load(EnergyInstallColorFragment.newInstance(state)));
                } else {
                    // Other install types wait for internet access, and the install check starts
                    // at once instead of at the next tick.
                    setState(State.WAITING_FOR_NETWORK_CONNECTIVITY);
                    checkNetworkConnectivity();
                }
            }
        }
    }

    private void checkNetworkConnectivity() {
        // Skipped while a request is pending; the next timer tick tries again.
        if (isAttemptingInstall) {
            return;
        }
        isAttemptingInstall = true;

        checkInstall() // check for install
                .subscribe(result -> {
                    isAttemptingInstall = false;

                    if (result == EnergyInstallResult.INSTALLED) {
                        // After success, the state check below still runs for the same result.
                        load(EnergyInstallSuccessFragment.newInstance(state));
                    }

                    // Any non-error result while waiting for connectivity means the server
                    // answered, so the wait moves on to activation.
                    if ((result != EnergyInstallResult.ERROR) &&
                            (connectionState == State.WAITING_FOR_NETWORK_CONNECTIVITY
                                    || connectionState == State.WAITING_FOR_NETWORK_CONNECTIVITY_LONG)) {
                        setState(State.WAITING_FOR_ACTIVATION); // activating
                    }
                }, e -> isAttemptingInstall = false);
    }

    private void connectBackToHomeWifi() {
        // reconnect to the original wifi network
        Log.i("Connecting", "Connecting back to original wifi (" + state.homeNetworkId + ")");

        // Uses the network id saved in the install state; enableNetwork with true asks to connect
        // to it and disable the others, and reconnect then triggers the connection.
        WifiManager wm = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wm.enableNetwork(state.homeNetworkId, true);
        wm.reconnect();
    }

    public static EnergyInstallConnectingFragment newInstance(EnergyInstallState state) {
        EnergyInstallConnectingFragment result = new EnergyInstallConnectingFragment();
        result.setArguments(getArguments(state));
        return result;
    }

    private void setState(State newState) {
        // The same state again does nothing, which avoids reposting identical UI updates.
        if (newState == connectionState) { // only needed to update if state has changed
            return;
        }

        // Assigned at once on the caller's thread, while the view update is posted to the UI
        // thread and dropped if the view is gone.
        connectionState = newState;

        runOnUiThread(() -> {
            if (!isUILoaded()) { // make sure we are still on this screen
                return;
            }

            textView.setText(newState.message);
            if (newState.hasOpenWifiSettings) {
                nextView.setBackgroundResource(R.drawable.green_button);
                nextView.setText(R.string.energy_install_connect_open_settings);
            } else {
                nextView.setBackgroundResource(R.drawable.grey_button);
                nextView.setText(R.string.energy_install_connect_waiting);
            }
        });
    }

    @Override
    public void onClickedNext() {
        // connectionState is set in onCreateView, so it is not null once the button exists.
        if (connectionState.hasOpenWifiSettings) {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intent);
        } // else: ignore (disabled button)
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Starts the state machine in its first state on every view creation.
        setState(State.CONNECTED_TO_VALRETRO);
        ((AnimationDrawable) imageView.getDrawable()).start();

        nextView.setBackgroundResource(R.color.button_grey_unpressed);

        // Both counters restart whenever the view is recreated.
        installAttempts = 0;
        waitingForNetworkCounter = 0;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling the task stops its ticks, while the shared timer stays usable for the next
        // resume.
        if (periodicCheck != null) {
            periodicCheck.cancel();
            periodicCheck = null;
        }

        // Balances the registration in onResume on the same activity.
        getMainActivity().unregisterReceiver(connectivityChangedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new task each time, because a cancelled TimerTask cannot be scheduled again; the first
        // tick comes after 5 seconds and then every 5 seconds.
        periodicCheck = new CheckTimerTask();
        timer.schedule(periodicCheck, 5000, 5000);

        checkNetwork(); // invalidates the state so we always see the correct state

        getMainActivity().registerReceiver(connectivityChangedReceiver, connectivityChangedFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        timer.cancel();
    }

    private BroadcastReceiver connectivityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    };

    class CheckTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer thread, not the UI thread.
            Log.i("Connecting", "Connecting state: " + String.valueOf(connectionState));

            // This check can change connectionState before the switch below reads it.
            checkNetwork();

            switch (connectionState) {
                case CONNECTED_TO_VALRETRO:
                case WAITING_FOR_NETWORK:
                case WAITING_FOR_NETWORK_LONG:
                    // Example: three ticks (about 15 seconds) still on the device wifi move to
                    // WAITING_FOR_NETWORK_LONG and trigger one reconnect to the home wifi.
                    waitingForNetworkCounter++;

                    // Once in the long state, the counter keeps rising but the reconnect is not
                    // repeated.
                    if ((connectionState == State.CONNECTED_TO_VALRETRO || connectionState == State.WAITING_FOR_NETWORK)
                            && waitingForNetworkCounter >= 3) {
                        setState(State.WAITING_FOR_NETWORK_LONG);
                        connectBackToHomeWifi(); // reconnect to the original wifi
                    }
                    break;
                case WAITING_FOR_NETWORK_CONNECTIVITY:
                case WAITING_FOR_NETWORK_CONNECTIVITY_LONG:
                    waitingForNetworkCounter++;

                    // The connectivity check below runs on every tick in both states, not only
                    // when the state changes.
                    if (connectionState == State.WAITING_FOR_NETWORK_CONNECTIVITY && waitingForNetworkCounter >= 4) {
                        setState(State.WAITING_FOR_NETWORK_CONNECTIVITY_LONG); // waiting for network connectivity (i.e. internet)
                    }

                    checkNetworkConnectivity(); // check for real network connectivity
                    break;
                case WAITING_FOR_ACTIVATION:
                case WAITING_FOR_ACTIVATION_LONG:
                    installAttempts++;

                    checkNetworkConnectivity(); // check for install

                    if (connectionState == State.WAITING_FOR_ACTIVATION) {
                        if (installAttempts >= 4) { // 20 seconds
                            setState(State.WAITING_FOR_ACTIVATION_LONG); // activating
                        }
                    }

                    if (installAttempts >= 8) { // 40 seconds
                        // re-edit connection settings
                        runOnUiThread(() -> load(EnergyInstallColorFragment.newInstance(state)));
                    }
                    break;
            }
        }
    }
}
