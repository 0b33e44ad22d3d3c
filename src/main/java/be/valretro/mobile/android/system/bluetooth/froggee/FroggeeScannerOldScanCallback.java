/*
 * Bridges Android's BluetoothAdapter.LeScanCallback to a FroggeeScannerOld method. Each onLeScan
 * report of a device, its RSSI and the raw advertisement bytes is passed on unchanged.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

final class FroggeeScannerOldScanCallback implements BluetoothAdapter.LeScanCallback {
    private final Object target;

    private final void invoke(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ((FroggeeScannerOld) target)._be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerOld_mthref_0(device, rssi, scanRecord);
    }

    public FroggeeScannerOldScanCallback(Object target) {
        this.target = target;
    }

    /**
     * The scanRecord array is forwarded as the same reference and is not copied.
     */
    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        invoke(device, rssi, scanRecord);
    }
}
