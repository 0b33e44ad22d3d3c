/*
 * Contract for a Bluetooth scan that can be started and stopped and reports through a Controller.
 * A newly connected device is handed over and identified as a FroggeeInfo holding its serial and
 * firmware version; a stored device is reported as known, and a denied permission is reported.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.bluetooth.BluetoothDevice;

import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;

import rx.Observable;

public interface FroggeeScanner {
    class FroggeeInfo {
        public final String serial;
        public final String firmwareVersion;

        public FroggeeInfo(String serial, String firmwareVersion) {
            this.serial = serial;
            this.firmwareVersion = firmwareVersion;
        }
    }

    interface Controller {
        Observable<FroggeeInfo> onScannedAndConnected(final FroggeeConnection connection, IBeaconAdRecord data);

        void onPermissionRejected();

        void onScannedKnown(BluetoothDevice bluetoothDevice, KnownFroggee froggee);
    }

    void startScan();

    void stopScan();
}
