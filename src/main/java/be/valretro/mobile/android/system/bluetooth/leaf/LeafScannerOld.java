/*
 * Scans for leaves with the older BluetoothAdapter.startLeScan callback and makes no runtime
 * permission request. Results pass the same filters as in LeafScannerNew: ignored addresses, a 20
 * s retry gap per address, a database lookup for known leaves, and an iBeacon leaf check before
 * connecting. Unlike that class, it applies no signal-strength limit and keeps scanning while it
 * connects. Identified leaves are persisted and their addresses ignored.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownLeaf;
import be.valretro.mobile.android.storage.LocalDatabase;
import be.valretro.mobile.android.system.bluetooth.BLEScanRecord;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LeafScannerOld implements LeafScanner, MainActivity.StateListener {
    private final BluetoothAdapter adapter;
    private final MainActivity activity;
    private final LeafScanner.Controller controller;
    private final LocalDatabase database;

    /**
     * Created once so that stopLeScan receives the same callback object that startLeScan
     * registered; a fresh method reference would be a different object.
     */
    private final BluetoothAdapter.LeScanCallback lowEnergyCallback = this::onLeScan;

    /**
     * Means the caller asked for scanning; activity pause and resume stop and restart the platform
     * scan without changing it.
     */
    private boolean scanning = false;

    private final Map<String, Long> detectedLeafs = new HashMap<>();
    private final Set<String> ignoredDevices = new HashSet<>();

    public LeafScannerOld(MainActivity activity, LeafScanner.Controller controller) {
        this.activity = activity;
        this.controller = controller;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.database = ValretroApp.getDatabase();
    }

    private void onDeviceDetected(final BluetoothDevice device, int rssi, byte[] rawData) {
        // Results arriving after stopScan are dropped.
        if (!scanning) return;

        // Skip devices we've identified - no reason for a second identification
        synchronized (ignoredDevices) {
            if (ignoredDevices.contains(device.getAddress())) return;
        }

        // Skip devices we just tried to identify not too long ago
        long now = System.currentTimeMillis();
        // Example: an attempt at t=5000 ms and a sighting at 20000 ms give 15000 < 20000, so the
        // sighting is skipped. At 26000 ms the device is tried again and the new time stored.
        if (detectedLeafs.containsKey(device.getAddress())) {
            // At least 20 seconds between connection attempts
            if (now - detectedLeafs.get(device.getAddress()) < 20000) return;
        }

        detectedLeafs.put(device.getAddress(), now);

        KnownLeaf leafPreset = database.getLeafByMac(device.getAddress());
        // Known leaves go to the controller without a connection and are ignored afterwards.
        if (leafPreset != null) {
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
            controller.onScannedKnown(device, leafPreset);
            return;
        }

        BLEScanRecord scanRecord = new BLEScanRecord(rawData);
        IBeaconAdRecord iBeaconData = scanRecord.getIBeaconData();
        if (iBeaconData != null && scanRecord.isLeaf()) {

            Log.i("BLE", "Loading device " + device.getAddress());
            // Reuses the cached connection for this address if one exists; on success, onConnected
            // asks the controller to identify the leaf.
            LeafConnection connection = LeafConnection.open(device);
            connection.connect().subscribe(aVoid -> onConnected(connection, iBeaconData, aVoid));
        } else {
            // We tried, it's not a Leaf
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
        }
    }

    /**
     * Stores the leaf so later scans find it by MAC, and ignores the address for the rest of this
     * session.
     */
    private void onDeviceIdentified(LeafConnection connection, IBeaconAdRecord iBeaconData, LeafInfo leafInfo) {
        database.persistLeaf(new KnownLeaf(connection.getDevice().getAddress(), iBeaconData, leafInfo));

        synchronized (ignoredDevices) {
            ignoredDevices.add(connection.getDevice().getAddress());
        }
    }

    /**
     * Neither pause nor resume checks state; the activity listener that calls them is registered
     * only between startScan and stopScan.
     */
    private void pauseScan() {
        adapter.stopLeScan(lowEnergyCallback);
    }

    @SuppressLint("Deprecated")
    private void resumeScan() {
        adapter.startLeScan(lowEnergyCallback);
    }

    void onLeScan(BluetoothDevice device, int rssi, byte[] rawData) {
        onDeviceDetected(device, rssi, rawData);
    }

    void onConnected(LeafConnection connection, IBeaconAdRecord iBeaconData, Void aVoid) {
        controller.onScannedAndConnected(connection, iBeaconData)
                .subscribe(leafInfo -> onIdentified(connection, iBeaconData, leafInfo));
    }

    void onIdentified(LeafConnection connection, IBeaconAdRecord iBeaconData, LeafInfo leafInfo) {
        onDeviceIdentified(connection, iBeaconData, leafInfo);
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
        // Repeated calls while scanning do nothing, so the listener is added only once.
        if (scanning) return;

        scanning = true;
        activity.addStateListener(this);
        resumeScan();
    }

    @Override
    public void stopScan() {
        // Clears the flag before stopping, so onDeviceDetected drops results already in flight.
        if (!scanning) return;

        scanning = false;
        activity.removeStateListener(this);
        pauseScan();
    }
}
