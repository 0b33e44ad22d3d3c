package be.valretro.stub.leaf;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Brings a LeafSwitch stand-in within the phone's reach on Robolectric's Bluetooth shadows, as FroggeeRadio does a
 * sensor: each gatt the app opens to it gets the switch's service and talks to the switch, and its advertisement
 * reaches the phone's scans, running or later.
 */
public final class LeafRadio {
	private LeafRadio() {
	}

	public static LeafSwitch inRange(LeafSwitch leaf) {
		shadowOf(leaf.device).setGattConnectionInterceptor(gatt -> {
			ShadowBluetoothGatt radio = shadowOf(gatt);
			radio.addDiscoverableService(leaf.service);
			radio.setGattCallback(leaf.attach(gatt, radio.getGattCallback()));
		});
		BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
		shadowOf(scanner).addScanResult(leaf.advertisement());
		for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
			callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, leaf.advertisement());
		}
		return leaf;
	}
}
