/*
 * Defines the scanner contract: start and stop scanning. A Controller is called back when a new
 * leaf connects, when a device already in the database is seen, and when location permission is
 * refused.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.bluetooth.BluetoothDevice;

import be.valretro.mobile.android.storage.KnownLeaf;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.Observable;

public interface LeafScanner {
    void startScan();

    void stopScan();

    interface Controller {
        Observable<LeafInfo> onScannedAndConnected(LeafConnection connection, IBeaconAdRecord iBeaconData);

        void onScannedKnown(BluetoothDevice device, KnownLeaf knownLeaf);

        void onPermissionRejected();
    }

    class LeafInfo {
        public final String serial;
        public final String firmwareVersion;

        public LeafInfo(String serial, String firmwareVersion) {

            this.serial = serial;
            this.firmwareVersion = firmwareVersion;
        }
    }
}
