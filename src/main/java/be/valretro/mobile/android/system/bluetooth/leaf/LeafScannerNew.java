/*
 * Scans for leaves with the BluetoothLeScanner API once coarse-location permission is granted and
 * network location is on. Every result goes through onDeviceDetected, which skips ignored
 * addresses and allows one attempt per address every 20 s. It hands database-known leaves to the
 * controller and connects to unknown iBeacon leaves, pausing the scan meanwhile. When the
 * controller returns the leaf's info, the leaf is persisted and ignored. scanRequested holds the
 * caller's wish to scan; scanning tells whether the platform scan is running.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownLeaf;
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

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

public class LeafScannerNew implements LeafScanner, MainActivity.StateListener {

    private final BluetoothAdapter adapter;

    private final MainActivity activity;

    private final LeafScanner.Controller controller;

    private final LocalDatabase database;

    private boolean hasPermission = false;

    /**
     * Set on denial or when location is off; after that, startScan neither asks again nor scans.
     */
    private boolean rejectedPermission = false;

    private boolean scanning;
    private boolean scanRequested;

    /**
     * Maps each address to its last attempt time in ms, for the 20 s retry gap; entries are never
     * removed.
     */
    private Map<String, Long> detectedLeafs = new HashMap<>();
    /**
     * Holds known, non-leaf and identified addresses. It is guarded by its own lock because
     * onDeviceIdentified adds to it outside the synchronized methods.
     */
    private Set<String> ignoredDevices = new HashSet<>();

    private ScanCallback lowEnergyCallbackNew = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            LeafScannerNew.this.onDeviceDetected(result);
        }
    };


    public LeafScannerNew(MainActivity activity, Controller controller) {
        this.activity = activity;
        this.controller = controller;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.database = ValretroApp.getDatabase();
    }


    /**
     * With network location off, it shows a toast and marks the scanner rejected without telling
     * the controller; otherwise it counts as granted.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableLocationService() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Toast.makeText(activity, R.string.enable_location_for_datalogging, Toast.LENGTH_LONG).show();
            rejectedPermission = true;
        } else {
            onPermissionGranted();
        }
    }

    private synchronized void onDeviceDetected(BluetoothDevice device, byte[] rawData, int rssi) {
        // Skip devices we've identified - no reason for a second identification
        synchronized (ignoredDevices) {
            if (ignoredDevices.contains(device.getAddress())) return;
        }

        // Skip devices we just tried to identify not too long ago
        long now = System.currentTimeMillis();
        // Example: a device first seen at t=1000 ms and again at 15000 ms gives 14000 < 20000 and
        // is skipped. At 22000 ms it is logged as a retry and its time is updated.
        if (detectedLeafs.containsKey(device.getAddress())) {
            // At least 20 seconds between connection attempts
            if (now - detectedLeafs.get(device.getAddress()) < 20000) return;
            Logger.i(this, "Retrying " + device.getAddress());
        }

        // The time is stored before the signal check, so a weak device also waits 20 s before the
        // next look.
        detectedLeafs.put(device.getAddress(), now);

        KnownLeaf leafPreset = database.getLeafByMac(device.getAddress());
        // A leaf already in the database needs no connection; it is ignored from now on and passed
        // to the controller.
        if (leafPreset != null) {
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
            controller.onScannedKnown(device, leafPreset);
            return;
        }

        BLEScanRecord scanRecord = new BLEScanRecord(rawData);
        IBeaconAdRecord iBeaconData = scanRecord.getIBeaconData();
        // Only advertisements with iBeacon data that BLEScanRecord marks as a leaf are connected
        // to, and only at -80 dBm or stronger: -75 proceeds, -85 returns. Any other advertisement
        // puts the address on the ignore list for good.
        if (iBeaconData != null && scanRecord.isLeaf()) {

            // Skip devices with low signal quality
            if (rssi < -80) return;

            // The scan stops while connecting and a 5 s timer restarts it. resumeScan()
            // ignores ticks while a scan is running or none is requested.
            if (scanning) {
                // Pause scanning and resume it after 5 seconds
                pauseScan();
                // If connecting takes under 4 s, the 1 s timer in onConnected restarts the scan
                // first, and this tick then has no effect.
                Observable.timer(5, TimeUnit.SECONDS).subscribe(this::resumeOnInterval);
            }

            Logger.i(this, "Loading device " + device.getAddress() + " (rssi: " + rssi + ")");
            final LeafConnection connection = LeafConnection.open(device);
            final LiteCloseable closer = connection.keepOpen();
            connection.connect()
                    .subscribe(aVoid -> onConnected(connection, iBeaconData, closer, aVoid));

        } else {
            // We tried, it's not a leaf
            synchronized (ignoredDevices) {
                ignoredDevices.add(device.getAddress());
            }
        }

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onDeviceDetected(final ScanResult result) {
        // Drops results delivered after stopScan cleared the request.
        if (!scanRequested) return;

        onDeviceDetected(result.getDevice(), result.getScanRecord().getBytes(), result.getRssi());
    }


    /**
     * Persisting makes later scans take the known-leaf branch through getLeafByMac; the ignore
     * list stops further handling in this session.
     */
    private void onDeviceIdentified(LeafConnection connection, IBeaconAdRecord iBeaconData, LeafInfo leafInfo) {
        database.persistLeaf(new KnownLeaf(connection.getDevice().getAddress(), iBeaconData, leafInfo));

        synchronized (ignoredDevices) {
            ignoredDevices.add(connection.getDevice().getAddress());
        }
    }

    private void onPermissionGranted() {
        hasPermission = true;
        if (scanRequested) resumeScan();
    }

    /**
     * The flag is cleared before the scanner lookup. So even with no scanner available the state
     * reads stopped, and a later resumeScan may start again.
     */
    private synchronized void pauseScan() {
        if (!scanning) return;

        scanning = false;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();

        if (scanner == null) {
            return;
        }

        scanner.stopScan(lowEnergyCallbackNew);
    }

    /**
     * Does nothing unless a scan is requested, none is running and the adapter offers an LE
     * scanner. A skipped start is retried only by the timers, onResume or startScan.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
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
     * A grant still needs network location to be on; a denial is remembered and reported to the
     * controller.
     */
    void onPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            enableLocationService();
        } else {
            rejectedPermission = true;
            controller.onPermissionRejected();
        }
    }

    void resumeOnInterval(Long aLong) {
        resumeScan();
    }

    /**
     * Identification continues asynchronously. The scan restarts after 1 s, and the
     * keep-open hold is released once subscribed.
     */
    void onConnected(LeafConnection connection, IBeaconAdRecord iBeaconData, LiteCloseable closer, Void aVoid) {
        controller.onScannedAndConnected(connection, iBeaconData)
                .subscribe(leafInfo -> onIdentified(connection, iBeaconData, leafInfo));

        Observable.timer(1, TimeUnit.SECONDS).subscribe(this::resumeOnTick);

        closer.close();
    }

    void onIdentified(LeafConnection connection, IBeaconAdRecord iBeaconData, LeafInfo leafInfo) {
        onDeviceIdentified(connection, iBeaconData, leafInfo);
    }

    void resumeOnTick(Long aLong) {
        resumeScan();
    }

    @Override
    public void onPause() {
        pauseScan();
    }

    @Override
    public void onResume() {
        resumeScan();
    }

    /**
     * Registers for activity pause and resume, then scans at once if permission is held, or asks
     * for it the first time. After a rejection the request stays set, but nothing scans.
     */
    @Override
    public void startScan() {
        scanRequested = true;
        activity.addStateListener(this);

        if (hasPermission) {
            resumeScan();
        } else if (!rejectedPermission) {
            activity.requestPermission(ACCESS_COARSE_LOCATION)
                    .subscribe(this::onPermissionResult);
        }
    }

    /**
     * Clearing the request first turns late results and pending timer ticks into no-ops before the
     * platform scan stops.
     */
    @Override
    public void stopScan() {
        scanRequested = false;
        activity.removeStateListener(this);
        pauseScan();
    }
}
