/*
 * Scans for nearby data loggers with the BLE ScanCallback API and stores newly identified ones in
 * the local database. startScan marks the scan as requested and registers for activity pause and
 * resume. On first use it also asks for coarse location permission and checks the network location
 * provider before resumeScan starts the system scan. Each result goes through onDeviceDetected,
 * which skips ignored, recent, non-matching and weak devices, reports stored ones as known, and
 * pauses the scan while the Controller identifies a new one. scanRequested is what the caller
 * wants; scanning is whether the system scan is running.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.storage.LocalDatabase;
import be.valretro.mobile.android.system.bluetooth.BLEScanRecord;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.util.LiteCloseable;
import be.valretro.mobile.android.util.Logger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class FroggeeScannerNew implements FroggeeScanner, MainActivity.StateListener {
    /**
     * Results can still arrive after stopScan, so the ScanResult overload drops them when no scan
     * is requested.
     */
    private ScanCallback lowEnergyCallbackNew = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceDetected(result);
        }
    };
    private boolean scanRequested;
    private boolean scanning;
    /**
     * Once rejectedPermission is set, later startScan calls neither scan nor prompt again; it is
     * set on a denied permission and on a disabled network provider.
     */
    private boolean hasPermission = false;
    private boolean rejectedPermission = false;
    /**
     * Maps each MAC address to the time of its last load attempt, so repeats within 20 s are
     * skipped.
     */
    private Map<String, Long> detectedFroggees = new HashMap<>();
    /**
     * Addresses that are never processed again (known, non-matching or identified devices); it has
     * its own lock because onDeviceIdentified adds to it outside the instance lock.
     */
    private Set<String> ignoredDevices = new HashSet<>();
    private final MainActivity activity;
    private final Controller controller;
    private final BluetoothAdapter adapter;
    private final LocalDatabase database;

    public FroggeeScannerNew(MainActivity activity, Controller controller) {
        this.activity = activity;
        this.controller = controller;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.database = ValretroApp.getDatabase();
    }

    private void enableLocationService() {
        LocationManager services = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With the provider off, hasPermission stays false, so no scan starts from this path.
        if (!services.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(activity, R.string.enable_location_for_datalogging, Toast.LENGTH_LONG).show();
            rejectedPermission = true;
        } else {
            onPermissionGranted();
        }
    }

    private synchronized void onDeviceDetected(final BluetoothDevice device, byte[] scanData, int rssi) {
        synchronized (ignoredDevices) {
            if (ignoredDevices.contains(device.getAddress())) {
                return;
            }
        }
        long now = System.currentTimeMillis();

        if (detectedFroggees.containsKey(device.getAddress())) {
            long delta = now - detectedFroggees.get(device.getAddress());
            // Example: a device first seen at 0 s and seen again at 15 s is skipped; at 25 s it is
            // retried and its timestamp is reset.
            if (delta < 20000) {
                // Still loading (or loaded recently), ignore this
                return;
            }
            // expired, retry
            Logger.i(this, "Retrying " + device.getAddress());
        }
        detectedFroggees.put(device.getAddress(), now);

        // Check if it is a known froggee
        KnownFroggee knownFroggee = database.getFroggeeByMac(device.getAddress());
        if (knownFroggee != null) {
            // Already processed this one, ignore
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
            controller.onScannedKnown(device, knownFroggee);
            return;
        }

        BLEScanRecord bleScanRecord = new BLEScanRecord(scanData);
        final IBeaconAdRecord data = bleScanRecord.getIBeaconData();
        if (data == null || !bleScanRecord.isFroggee()) {
            // Ignore devices that are not froggee
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
            return;
        }
        // Weak devices are not added to ignoredDevices, only timestamped above, so -85 dBm is
        // dropped now but may pass after 20 s; -75 dBm goes on.
        if (rssi < -80) {
            // Ignore devices that are too far away
            return;
        }

        // Pausing stops the system scan during the connection attempt; the timer below restarts it
        // even if the connection never completes.
        if (scanning) {
            pauseScan(); // Pause scanning while loading the device
            // timer fires once after 5 s, and resumeScan returns early while scanning or not
            // requested.
            Observable.timer(5, TimeUnit.SECONDS).subscribe(v -> resumeScan());
        }
        Logger.i(this, "Loading device " + device.getAddress() + " (rssi: " + rssi + ")");
        final FroggeeConnection connection = FroggeeConnection.open(device);
        // The handle from keepOpen is closed when connect either emits or fails, so both outcomes
        // release it.
        final LiteCloseable closeable = connection.keepOpen();
        connection.connect().subscribe(v -> {
            controller.onScannedAndConnected(connection, data).subscribe(info -> onDeviceIdentified(connection, data, info));
            // Resumes 1 s after connecting; if the 5 s timer has already restarted the scan,
            // resumeScan does nothing.
            Observable.timer(1, TimeUnit.SECONDS).subscribe(r -> resumeScan());
            closeable.close();
        }, e -> closeable.close());
    }

    private void onDeviceDetected(final ScanResult result) {
        // Ignoring this
        if (!scanRequested) {
            return;
        }

        onDeviceDetected(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
    }

    /**
     * Once stored, the address is skipped entirely by this scanner; a new scanner instance finds
     * it in the database and reports it as known.
     */
    private void onDeviceIdentified(final FroggeeConnection connection, final IBeaconAdRecord iBeaconData, final FroggeeInfo info) {
        database.persistFroggee(new KnownFroggee(connection.getDevice().getAddress(), iBeaconData, info));
        synchronized (ignoredDevices) {
            ignoredDevices.add(connection.getDevice().getAddress());
        }
    }

    private void onPermissionGranted() {
        hasPermission = true;

        if (scanRequested) {
            resumeScan();
        }
    }

    /**
     * scanning is cleared even when no LE scanner is available, so resumeScan can try again later.
     */
    private synchronized void pauseScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        scanner.stopScan(lowEnergyCallbackNew);
    }

    /**
     * Starts only when a scan is requested, it is not already running and an LE scanner exists;
     * scanning is set only after startScan has been called on the scanner.
     */
    private synchronized void resumeScan() {
        if (!scanRequested) {
            return;
        }
        if (scanning) {
            return;
        }
        if (adapter == null || adapter.getBluetoothLeScanner() == null) {
            return;
        }
        Logger.i(this, "Resuming scan");
        adapter.getBluetoothLeScanner().startScan(lowEnergyCallbackNew);
        scanning = true;
    }

    /**
     * Lifecycle hooks, registered only between startScan and stopScan: pausing the activity stops
     * the system scan, and resuming restarts it through the same guards.
     */
    @Override
    public void onPause() {
        pauseScan();
    }

    @Override
    public void onResume() {
        resumeScan();
    }

    @Override
    public void startScan() {
        scanRequested = true;
        activity.addStateListener(this);

        if (hasPermission) {
            resumeScan();
        } else {
            if (rejectedPermission) {
                return;
            }
            activity.requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(result -> {
                if (result) {
                    enableLocationService();
                } else {
                    rejectedPermission = true;
                    controller.onPermissionRejected();
                }
            });
        }
    }

    @Override
    public void stopScan() {
        // Clearing scanRequested first makes any pending timer's resumeScan call do nothing.
        scanRequested = false;
        activity.removeStateListener(this);
        pauseScan();
    }
}
