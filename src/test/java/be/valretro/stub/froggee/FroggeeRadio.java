package be.valretro.stub.froggee;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Brings a FroggeeSensor stand-in within the phone's reach on Robolectric's Bluetooth shadows: each gatt the app
 * opens to it gets the sensor's service and talks to the sensor, and its advertisement reaches the phone's scans.
 */
public final class FroggeeRadio {
	private FroggeeRadio() {
	}

	/**
	 * The phone as a user who lets the app scan has it: location permission granted, location on; Bluetooth on or
	 * off.
	 */
	public static void phoneReady(boolean bluetoothOn) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
	}

	/**
	 * Call with Bluetooth on: its advertisement reaches the scans running now and those started later.
	 */
	public static FroggeeSensor inRange(FroggeeSensor sensor) {
		shadowOf(sensor.device).setGattConnectionInterceptor(gatt -> {
			ShadowBluetoothGatt radio = shadowOf(gatt);
			radio.addDiscoverableService(sensor.service);
			radio.setGattCallback(sensor.attach(gatt, radio.getGattCallback(), radio::isClosed));
		});
		BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
		shadowOf(scanner).addScanResult(sensor.advertisement());
		for (ScanCallback callback : shadowOf(scanner).getScanCallbacks()) {
			callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, sensor.advertisement());
		}
		return sensor;
	}
}
