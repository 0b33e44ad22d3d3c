/*
 * Scans for nearby data loggers with the pre-API-23 LeScanCallback API and stores newly identified
 * ones in the local database. startScan and stopScan toggle the scanning flag, the activity
 * listener and the system scan; while the listener is registered, activity pause and resume stop
 * and restart the scan. Each sighting is filtered as in FroggeeScannerNew, but with no
 * signal-strength limit and no scan pause while connecting. Connection or identification failures
 * are only logged.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.storage.LocalDatabase;
import be.valretro.mobile.android.system.bluetooth.BLEScanRecord;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FroggeeScannerOld implements FroggeeScanner, MainActivity.StateListener {
    // Legacy LE scan callback, used below API 23
    private final android.bluetooth.BluetoothAdapter.LeScanCallback lowEnergyCallback = (BluetoothDevice device, int rssi, byte[] scanBytes) -> onDeviceDetected(device, rssi, scanBytes);
    /**
     * Maps each MAC address to the time of its last load attempt, so repeats within 20 s are
     * skipped: a device seen at 0 s is skipped at 15 s and retried at 25 s.
     */
    private final Map<String, Long> detectedFroggees = new HashMap<>();
    /**
     * Addresses this instance never loads again (known, non-matching or identified devices); it is
     * guarded by its own lock because identification completes in subscription callbacks.
     */
    private final Set<String> ignoredDevices = new HashSet<>();
    private final MainActivity activity;
    private final Controller controller;
    private final BluetoothAdapter adapter;
    private final LocalDatabase database;
    /**
     * Whether the caller asked for scanning; callbacks arriving after stopScan are dropped by the
     * first check in onDeviceDetected.
     */
    private boolean scanning = false;

    public FroggeeScannerOld(MainActivity activity, Controller controller) {
        this.activity = activity;
        this.controller = controller;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.database = ValretroApp.getDatabase();
    }

    private void onDeviceDetected(final BluetoothDevice device, int rssi, byte[] scanData) {
        if (!scanning) {
            return;
        }
        synchronized (ignoredDevices) {
            if (ignoredDevices.contains(device.getAddress())) {
                return;
            }
        }
        long now = System.currentTimeMillis();

        if (detectedFroggees.containsKey(device.getAddress())) {
            long delta = now - detectedFroggees.get(device.getAddress());
            if (delta < 20000) {
                // Still loading (or loaded recently), ignore this
                return;
            }
            // expired, retry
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

        // A device without iBeacon data, or one BLEScanRecord does not report as a froggee, is
        // ignored for the rest of this instance's life.
        BLEScanRecord bleScanRecord = new BLEScanRecord(scanData);
        final IBeaconAdRecord data = bleScanRecord.getIBeaconData();
        if (data == null || !bleScanRecord.isFroggee()) {
            // Ignore devices that are not froggee
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
            return;
        }

        Log.i("BLE", "Loading device " + device.getAddress());
        final FroggeeConnection connection = FroggeeConnection.open(device);
        // Connects, then lets the Controller identify the device. On success the device is
        // persisted and ignored; on either failure only a warning is logged, and the address is
        // retried on a sighting after 20 s.
        connection.connect().subscribe(v -> controller.onScannedAndConnected(connection, data).subscribe(info -> onDeviceIdentified(connection, data, info),
                e -> Log.w("BLE", "Failed to identify device " + device.getAddress(), e)),
                e -> Log.w("BLE", "Failed to connect to device " + device.getAddress(), e));
    }

    private void onDeviceIdentified(final FroggeeConnection connection, final IBeaconAdRecord iBeaconData, final FroggeeInfo info) {
        database.persistFroggee(new KnownFroggee(connection.getDevice().getAddress(), iBeaconData, info));
        synchronized (ignoredDevices) {
            ignoredDevices.add(connection.getDevice().getAddress());
        }
    }

    /**
     * These call the adapter without any guard; the lifecycle hooks reach them only while the
     * listener is registered, between startScan and stopScan.
     */
    private void pauseScan() {
        adapter.stopLeScan(lowEnergyCallback);
    }

    @SuppressLint("Deprecated")
    private void resumeScan() {
        adapter.startLeScan(lowEnergyCallback);
    }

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
        // Repeated startScan or stopScan calls are no-ops, so the listener is added and removed
        // only once.
        if (scanning) {
            return;
        }
        scanning = true;
        activity.addStateListener(this);
        resumeScan();
    }

    @Override
    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        activity.removeStateListener(this);
        pauseScan();
    }
}
