/*
 * Screen shown while Bluetooth is off. On resume it switches the adapter on itself and waits for
 * an event-bus notice that Bluetooth is enabled, then skips ahead to the location screen or the
 * scan screen. Its next button is hidden and does nothing.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.receiver.BluetoothStateChangedEvent;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.util.UIUtil;

import com.squareup.otto.Subscribe;

public class FroggeeInstallEnableBluetoothFragment extends FroggeeInstallPictureFragment {
    public FroggeeInstallEnableBluetoothFragment() {
        super("froggee/install/enable-bluetooth", R.string.gw_install_enable_bluetooth, R.drawable.icn_bluetooth_off, R.string.gwm_gen_Go_to_Settings);
    }

    public static FroggeeInstallEnableBluetoothFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallEnableBluetoothFragment fragment = new FroggeeInstallEnableBluetoothFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // 25 dp is converted to pixels for the screen's density and used as padding on all four
        // sides of the picture.
        int padding = (int) UIUtil.getDipToPixel(getContext(), 25);
        imageView.setPadding(padding, padding, padding, padding);
        // INVISIBLE rather than GONE keeps the button's space, so the layout around it does not
        // shift.
        nextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is already on, this step is skipped at once.
        if (adapter.isEnabled()) {
            skipToConnect();
        } else {
            // Recorded in the shared state so that later steps can tell the wizard itself switched
            // Bluetooth on.
            state.bluetoothWasEnabled = true;
            // enable() only starts the switch; the screen moves on when the state-change event
            // reports that Bluetooth is enabled.
            adapter.enable();
        }
    }

    @Override
    public void onClickedNext() {
    }

    @Subscribe
    public void onBluetoothStateChanged(BluetoothStateChangedEvent event) {
        // Events reporting Bluetooth turning off are ignored; only an enabled state moves the
        // wizard on.
        if (!event.enabled) return;

        skipToConnect();
    }

    private void skipToConnect() {
        // Same location rule as the batteries step: on Android M and later, when the network
        // location provider is off, the location step comes before scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getMainActivity().getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                skipTo(FroggeeInstallEnableLocationFragment.newInstance(state));
                return;
            }
        }

        skipTo(FroggeeInstallConnectBluetoothFragment.newInstance(state));
    }

    @Override
    public boolean skipBack() {
        return true;
    }
}
