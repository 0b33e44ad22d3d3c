/*
 * A picture step asking for batteries. Its next button routes the wizard to the first Bluetooth
 * setup screen still needed, or shows a message when the phone cannot do Bluetooth LE.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallBatteries extends FroggeeInstallPictureFragment {
    public FroggeeInstallBatteries() {
        super("froggee/install/batteries",
                R.string.gwm_gen_gwm_wizz_3, R.drawable.img_batteries,
                R.string.valretro_configuration_next);
    }

    public static FroggeeInstallBatteries newInstance(FroggeeInstallState state) {
        FroggeeInstallBatteries fragment = new FroggeeInstallBatteries();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onClickedNext() {
        // The checks run in a fixed order, so each screen is reached only when every earlier
        // requirement holds. The order is: an adapter exists, then LE is supported, then Bluetooth
        // is on, then (on Android M and later) the network location provider is on, and only then
        // scanning.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        LocationManager locationManager = (LocationManager) getMainActivity().getSystemService(Context.LOCATION_SERVICE);

        // A phone with no adapter and one without LE get the same message and stay on this screen.
        if (adapter == null) {
            Toast.makeText(getContext(), R.string.gwm_gen_No_bluetooth_device, Toast.LENGTH_LONG).show();
        } else if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(getContext(), R.string.gwm_gen_No_bluetooth_device, Toast.LENGTH_LONG).show();
        } else if (!adapter.isEnabled()) {
            load(FroggeeInstallEnableBluetoothFragment.newInstance(state));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && locationManager != null && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            load(FroggeeInstallEnableLocationFragment.newInstance(state));
        } else {
            load(FroggeeInstallConnectBluetoothFragment.newInstance(state));
        }
    }
}
