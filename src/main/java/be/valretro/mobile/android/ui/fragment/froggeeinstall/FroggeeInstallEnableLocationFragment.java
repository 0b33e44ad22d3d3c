/*
 * Wizard step that waits until the app holds coarse location permission and the network location
 * provider is switched on, then moves on to the Bluetooth connection step. On each resume it
 * either re-checks the provider, if permission is already known, or requests the permission and
 * re-checks once it is granted. The Next button opens the system location settings with request
 * code 2. Coming back from that screen arrives in onActivityResult, which re-checks while
 * permission is still unrecorded.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.util.UIUtil;

public class FroggeeInstallEnableLocationFragment extends FroggeeInstallPictureFragment {

    /**
     * Set only by a granted permission result and never reset here; while false, every resume asks
     * for the permission again.
     */
    boolean hasPermission = false;

    public static FroggeeInstallEnableLocationFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallEnableLocationFragment fragment = new FroggeeInstallEnableLocationFragment();
        fragment.setArguments(getArguments(state));

        return fragment;
    }

    public FroggeeInstallEnableLocationFragment() {
        super("froggee/install/enable-location", R.string.gw_install_enable_location, R.drawable.icn_bluetooth_off, R.string.gwm_gen_Go_to_Settings);
    }

    private void check() {
        final LocationManager mgr = (LocationManager) getMainActivity().getSystemService(Context.LOCATION_SERVICE);

        // Only the network provider counts, so a device with just GPS location turned on stays on
        // this step.
        boolean enabled = mgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (enabled) {
            load(FroggeeInstallConnectBluetoothFragment.newInstance(state));
        } else {
            // The step stays visible and waits for the next resume or settings result to check
            // again.
            Log.i("Bluetooth", "Location not enabled");
        }
    }

    void onPermissionResult(Boolean result) {
        // A null or false result leaves hasPermission unchanged, so the user stays here and is
        // asked again on the next resume.
        if (result != null && result) {
            hasPermission = true;
            check();
        }
    }

    @Override
    public boolean skipBack() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 matches the request started in onClickedNext, so results from other activities
        // are ignored.
        if (requestCode == 2 && !hasPermission) {
            check();
        }
    }

    @Override
    public void onClickedNext() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Converts 25 dp to pixels so the picture gets the same inset at any screen density.
        final int padding = (int) UIUtil.getDipToPixel(getContext(), 25);
        imageView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasPermission) {
            check();
        } else {
            // The subscription delivers the grant result to onPermissionResult, which records it
            // and runs the check.
            getMainActivity()
                    .requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(this::onPermissionResult);
        }

    }
}
