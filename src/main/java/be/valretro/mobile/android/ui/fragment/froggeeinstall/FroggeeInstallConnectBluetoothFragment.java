/*
 * Lists devices found by a Bluetooth LE scan and, when one is tapped, stores it in the shared
 * wizard state and moves to the connected-device info step. The scanner is created together with
 * the view and reports back to this fragment as its controller. A device that comes with stored
 * known details is added as it is. From a connection, serial, realtime values and firmware are
 * read, the entry is added, and serial and firmware are returned to the scanner. Scanning runs
 * only while the fragment is resumed.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeScanner;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeScannerHelper;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import rx.Observable;

/**
 * Scan for a Froggee bluetooth LE device
 * Display the found devices in a list and allow the user to select.
 */
public class FroggeeInstallConnectBluetoothFragment extends FroggeeInstallFragment implements FroggeeScanner.Controller {
    private FroggeeScanner scanner;
    private FroggeeInstallSelectFroggeeAdapter adapter;

    public FroggeeInstallConnectBluetoothFragment() {
        super("froggee/install/connect-bluetooth", R.layout.fragment_install_froggee_connect);
    }

    public static FroggeeInstallConnectBluetoothFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallConnectBluetoothFragment fragment = new FroggeeInstallConnectBluetoothFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // The layout's root view is expected to be the list itself, so the cast fails if the
        // layout's root changes.
        ListView list = (ListView) view;
        list.setOnItemClickListener((adapterView, view1, i, l) -> onListItemClicked(i));

        adapter = new FroggeeInstallSelectFroggeeAdapter(getMainActivity());
        list.setAdapter(adapter);

        // The scanner is created here because it needs the activity and this fragment as its
        // controller; onResume and onPause rely on it existing.
        scanner = FroggeeScannerHelper.create(getMainActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The scan starts on every resume and stops on pause, so it is not running while another
        // screen is in front.
        scanner.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();

        scanner.stopScan();
    }

    private void onListItemClicked(int index) {
        DiscoveredFroggee device = adapter.getItem(index);
        // A null entry is ignored, so no step is loaded without a device.
        if (device == null) return;

        state.device = device;
        load(FroggeeConnectedDeviceInfoFragment.newInstance(state));
    }

    @Override
    public void onScannedKnown(BluetoothDevice device, KnownFroggee knownFroggee) {
        DiscoveredFroggee discoveredFroggee = new DiscoveredFroggee(device, knownFroggee);
        // The adapter is changed only on the UI thread, whatever thread delivers the scan result.
        runOnUiThread(() -> adapter.add(discoveredFroggee));
    }

    @Override
    public Observable<FroggeeScanner.FroggeeInfo> onScannedAndConnected(FroggeeConnection connection, IBeaconAdRecord adRecord) {
        // zip waits for all three reads and builds one entry from their values; if any read fails,
        // no entry is built.
        Observable<DiscoveredFroggee> info = Observable.zip(
                connection.getSerialNumber(),
                connection.getRealtimeValues(),
                connection.getFirmwareVersion(),
                (serial, values, firmware) -> new DiscoveredFroggee(connection.getDevice(), serial, values, firmware));
        // The entry is added to the list as soon as it is built, and a read failure is logged.
        info.subscribe(froggee -> runOnUiThread(() -> adapter.add(froggee)),
                error -> Log.e("Connect", "Failed to read device info", error));

        // Only the serial and firmware of the entry are handed back to the scanner, wrapped as
        // FroggeeInfo.
        return info.map(froggee -> new FroggeeScanner.FroggeeInfo(froggee.serial, froggee.firmwareVersion));
    }

    @Override
    public void onPermissionRejected() {
        // A rejected permission leaves this screen by acting as a back press.
        Log.e("Connect", "Location permission rejected");
        onBackPressed();
    }
}
