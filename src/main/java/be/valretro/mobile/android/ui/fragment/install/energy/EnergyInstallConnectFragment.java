/*
 * Guides the user onto the device's own wifi and then hands off to the network selection screen.
 * onResume marks the fragment as running, registers a connectivity receiver on the application
 * context and checks the current SSID at once. Each broadcast repeats that check. When the SSID
 * matches, connect() greys the button, unregisters the receiver and loads the select-network
 * screen. Tapping the button opens the system wifi settings and sets the connecting flag, so a
 * toast is shown once the match is seen.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.NetworkUtil;

/**
 * Asks the user to join the device's own "valretro"+serial wifi. It watches connectivity broadcasts
 * and opens the network selection screen once that wifi is current.
 */
public class EnergyInstallConnectFragment extends EnergyInstallPictureFragment {

    /**
     * Static, so one filter is shared by every instance; it matches the connectivity-change
     * broadcast.
     */
    private static final IntentFilter connectivityChangedFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    /**
     * Keeps registerReceiver and unregisterReceiver paired, so each runs at most once per watch
     * period; unregistering a receiver that is not registered throws.
     */
    private boolean isWatchingNetworkChanges = false;

    /**
     * SSID recorded by the previous check while running; it is null after view creation, so the
     * first non-matching network shows no toast.
     */
    private String lastConnectedNetwork = null;
    /**
     * Set by onClickedNext and cleared after the first match, so the press-back toast appears once
     * per trip to the settings.
     */
    private boolean isConnecting = false;
    /**
     * True between onResume and onPause; gates both navigation and recording of
     * lastConnectedNetwork.
     */
    private boolean isRunning = false;

    public EnergyInstallConnectFragment() {
        super("energy/install/connect", R.string.gwm_gen_Install_Valretro, R.string.energy_install_connect_wifi,
                R.drawable.img_ssid, R.drawable.img_ssid, R.string.energy_install_connect_open_settings);
    }

    /**
     * With no wifi SSID available, nothing changes, including lastConnectedNetwork.
     */
    private synchronized void checkNetwork() {
        String currentSsid = NetworkUtil.getCurrentSsid(getContext());
        if (currentSsid == null) {
            return;
        }

        // if this is the network we are looking for, connect to the valretro wifi
        if (currentSsid.equals("valretro" + state.serial)) {
            if (isConnecting) {
                isConnecting = false;
                runOnUiThread(
                        () -> Toast.makeText(getContext(), R.string.energy_install_connected_press_back, Toast.LENGTH_LONG)
                                .show());
            }

            // The receiver stays registered while paused, so a match seen then only shows the
            // toast; the check in onResume performs the connect.
            if (isRunning) {
                connect();
            }
        } else if (lastConnectedNetwork == null || lastConnectedNetwork.equals(currentSsid)) {
            // ignore
        } else {
            // A toast appears only when the SSID moved to a different non-device network. For
            // example, last "home" and now "office" shows it, while "home" again shows nothing.
            runOnUiThread(() -> Toast.makeText(getContext(),
                    getString(R.string.energy_install_connect_wifi, "valretro" + state.serial), Toast.LENGTH_LONG)
                    .show());
        }

        if (isRunning) {
            // Only recorded while running, so a change seen while paused is compared against the
            // value from the last resumed check.
            lastConnectedNetwork = currentSsid;
        }
    }

    /**
     * The receiver is removed before the load, so no further broadcast can start a second
     * navigation.
     */
    private void connect() {
        setConnecting(true);
        stopWatchingNetworkChanges();
        load(EnergyInstallSelectNetworkFragment.newInstance(state));
    }

    public static EnergyInstallConnectFragment newInstance(EnergyInstallState state) {
        EnergyInstallConnectFragment result = new EnergyInstallConnectFragment();
        result.setArguments(getArguments(state));
        return result;
    }

    private void setConnecting(boolean connecting) {
        // A repeat call with the current value skips the button update.
        if (connecting == isConnecting) {
            return;
        }

        isConnecting = connecting;
        nextView.setBackgroundResource(connecting ? R.color.button_grey_unpressed : R.color.button_green_unpressed);
        nextView.setText(connecting ? R.string.energy_install_connect_waiting : R.string.energy_install_connect_open_settings);
    }

    private void startWatchingNetworkChanges() {
        if (isWatchingNetworkChanges) {
            return;
        }
        isWatchingNetworkChanges = true;
        // Registered on the application context, and stopWatchingNetworkChanges unregisters from
        // that same context.
        getMainActivity().getApplicationContext().registerReceiver(connectivityChangedReceiver, connectivityChangedFilter);
    }

    private void stopWatchingNetworkChanges() {
        if (!isWatchingNetworkChanges) {
            return;
        }
        isWatchingNetworkChanges = false;
        getMainActivity().getApplicationContext().unregisterReceiver(connectivityChangedReceiver);
    }

    @Override
    public void onClickedNext() {
        // open the wifi settings
        isConnecting = true;
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        // The settings screen is started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private BroadcastReceiver connectivityChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    };

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // The body text is filled with the expected device SSID, built as in checkNetwork.
        textView.setText(getString(R.string.energy_install_connect_wifi, "valretro" + state.serial));

        // Reset on each view creation so an older SSID cannot trigger the wrong-network toast.
        lastConnectedNetwork = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pausing leaves the receiver registered; it is removed here or in connect().
        stopWatchingNetworkChanges();
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        NetworkUtil.isCellularData(getContext());

        isRunning = true;

        startWatchingNetworkChanges();
        // Checks at once, since the network may have changed while the user was in the settings
        // screen.
        checkNetwork();
    }
}
