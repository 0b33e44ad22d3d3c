/*
 * Finds a device by serial and reports it through an observable that emits one result and
 * completes. search answers first from an in-memory cache, then from the stored device table when
 * Bluetooth is on, and otherwise registers the subscriber and starts the scanner. The scanner
 * calls back into this class, and once a scanned device's serial is read and matches a waiting
 * serial, the scan stops, the result is cached and every waiter for that serial receives it. The
 * two subscriber maps are kept in step so each side can be found from the other.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownFroggee;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.util.MultiMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class FroggeeSearcher implements IFroggeeSearcher, FroggeeScanner.Controller {
	private final Map<String, FroggeeSearchResult> knownDevices = new HashMap<>();
	private final FroggeeScanner scanner;
	/**
	 * Subscribers still waiting, grouped by serial; when it is empty nothing is being searched
	 * for, so scanning is stopped and continueScan does nothing.
	 */
	private final MultiMap<String, Subscriber<? super FroggeeSearchResult>> subscribersBySerial = new MultiMap<>();
	/**
	 * Reverse index, so a subscriber can be removed without knowing which serial it waits for.
	 */
	private final Map<Subscriber<? super FroggeeSearchResult>, String> serialsBySubscriber = new HashMap<>();
	private boolean enabled = true;

	public FroggeeSearcher(MainActivity mainActivity) {
		scanner = FroggeeScannerHelper.create(mainActivity, this);
	}

	/**
	 * Below KitKat the searcher returned here never produces a result.
	 */
	public static IFroggeeSearcher create(MainActivity mainActivity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return new FroggeeSearcherUnsupported();
		} else {
			return new FroggeeSearcher(mainActivity);
		}
	}

	private void onFroggeeFound(FroggeeSearchResult result) {
		// The scan stops on the first match even if other serials still wait; they resume scanning
		// only through a later continueScan call, such as the one a new subscription makes.
		scanner.stopScan();
		knownDevices.put(result.serial, result);
		// The serial's waiters are taken out of the map before they are notified, so this loop
		// reaches each of them once.
		for (Subscriber<? super FroggeeSearchResult> subscriber : subscribersBySerial.remove(result.serial)) {
			subscriber.onNext(result);
			subscriber.onCompleted();
		}
	}

	private void subscribe(String serial, Subscriber<? super FroggeeSearchResult> subscriber) {
		subscribersBySerial.add(serial, subscriber);
		serialsBySubscriber.put(subscriber, serial);
		// Unsubscribing the subscriber runs unsubscribe, which keeps both maps in step and stops
		// the scan once nobody waits.
		subscriber.add(Subscriptions.create(() -> unsubscribe(subscriber)));

		if (enabled) {
			continueScan();
		}
	}

	private void unsubscribe(Subscriber<? super FroggeeSearchResult> subscriber) {
		String serial = serialsBySubscriber.remove(subscriber);
		subscribersBySerial.remove(serial, subscriber);

		if (subscribersBySerial.isEmpty()) {
			//not subscribed to any serial
			scanner.stopScan();
		}
	}

	@Override
	public void continueScan() {
		// With no waiters, a scan would have no one to deliver a result to.
		if (!enabled || subscribersBySerial.isEmpty()) {
			return;
		}
		scanner.startScan();
	}

	void onInfoMatched(FroggeeConnection froggeeConnection, FroggeeScanner.FroggeeInfo froggeeInfo) {
		// Results for serials nobody waits for are dropped here.
		if (subscribersBySerial.containsKey(froggeeInfo.serial)) {
			FroggeeSearchResult result = new FroggeeSearchResult(froggeeInfo.serial, froggeeInfo.firmwareVersion, froggeeConnection);
			onFroggeeFound(result);
		}
	}

	@Override
	public void onPermissionRejected() {
	}

	@Override
	public Observable<FroggeeScanner.FroggeeInfo> onScannedAndConnected(FroggeeConnection connection, IBeaconAdRecord adRecord) {
		// Serial and firmware are read over the connection and combined only after both arrive; if
		// either read fails, the error is logged and no match is made.
		Observable<FroggeeScanner.FroggeeInfo> infoObservable = Observable.zip(connection.getSerialNumber(), connection.getFirmwareVersion(), (serialNumber, firmwareVersion) -> new FroggeeScanner.FroggeeInfo(serialNumber, firmwareVersion));
		infoObservable.subscribe(froggeeInfo -> onInfoMatched(connection, froggeeInfo),
				throwable -> Log.w("Searcher", "reading device info failed", throwable));
		return infoObservable;
	}

	@Override
	public void onScannedKnown(BluetoothDevice device, KnownFroggee knownDevice) {
		// A stored device is opened only when someone waits for its serial.
		if (!subscribersBySerial.containsKey(knownDevice.serial)) {
			return;
		}
		Log.i("Searcher", "onScannedKnown " + knownDevice.serial);
		FroggeeConnection froggeeConnection = FroggeeConnection.open(device);
		onFroggeeFound(new FroggeeSearchResult(knownDevice.serial, knownDevice.firmwareVersion, froggeeConnection));
	}

	@Override
	public Observable<FroggeeSearchResult> search(String serial) {
		// A cached result is returned at once and starts no scan; the cache is filled in
		// onFroggeeFound.
		if (knownDevices.containsKey(serial)) {
			FroggeeSearchResult result = knownDevices.get(serial);
			return Observable.just(result);
		}

		//try to connect from database
		KnownFroggee knownFroggee = ValretroApp.getDatabase().getFroggeeBySerial(serial);
		if (knownFroggee != null) {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			// With Bluetooth off, a stored device falls through to scanning instead of opening a
			// connection.
			if (adapter.isEnabled()) {
				FroggeeSearchResult result = new FroggeeSearchResult(knownFroggee);
				return Observable.just(result);
			}
		}

		//search device with the serial provided
		return Observable.create(subscriber -> {
			subscribe(serial, subscriber);
		});
	}

	/**
	 * A search result: the serial, the firmware version and an opened connection.
	 */
	public static class FroggeeSearchResult {
		public final String serial;
		public final String firmwareVersion;
		public final FroggeeConnection connection;

		public FroggeeSearchResult(KnownFroggee knownFroggee) {
			this.serial = knownFroggee.serial;
			this.firmwareVersion = knownFroggee.firmwareVersion;
			// Opens a connection to the stored MAC address through the default adapter.
			this.connection = FroggeeConnection.open(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(
					knownFroggee.mac));
		}

		public FroggeeSearchResult(String serial, String firmwareVersion, FroggeeConnection connection) {
			this.serial = serial;
			this.firmwareVersion = firmwareVersion;
			this.connection = connection;
		}
	}


}
