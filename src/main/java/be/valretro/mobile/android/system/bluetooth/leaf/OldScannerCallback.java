/*
 * Adapts the platform's LeScanCallback for LeafScannerOld. Each scan report's device, signal
 * strength (RSSI) and raw advertisement bytes go unchanged to the target's handler method.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

// Lambda synthetic
final class OldScannerCallback implements BluetoothAdapter.LeScanCallback {
    private final Object target;

    /**
     * i is the RSSI and bArr the scan record bytes, as onLeScan delivers them; nothing is copied
     * or checked here.
     */
    private final void invoke(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        ((LeafScannerOld) this.target)._be_valretro_mobile_android_system_bluetooth_leaf_LeafScannerOld_mthref_0(bluetoothDevice, i, bArr);
    }

    public OldScannerCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bArr) {
        invoke(bluetoothDevice, i, bArr);
    }
}
