/*
 * Resolves a leaf by serial into a LeafSearchResult that carries an open connection, trying an
 * in-memory cache, then the database, and finally a Bluetooth scan. Searches that need the scan
 * register their subscriber under the serial in two maps that are kept in step, and the scan is
 * started only while the searcher is enabled and someone is waiting. The scanner reports back
 * through the Controller methods. When a scanned leaf's serial has waiters, onLeafFound stops the
 * scan, caches the result and completes every waiter for that serial.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.storage.KnownLeaf;
import be.valretro.mobile.android.system.bluetooth.IBeaconAdRecord;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.util.MultiMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class LeafSearcher implements ILeafSearcher, LeafScanner.Controller{
	/**
	 * Devices below KitKat get a searcher whose search never emits; newer devices get a scanning
	 * searcher.
	 */
	public static ILeafSearcher create(MainActivity main) {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			return new LeafSearcherUnsupported();
		else
			return new LeafSearcher(main);
	}

	/**
	 * Results found during this searcher's lifetime, keyed by serial; search checks here before
	 * the database.
	 */
	private final Map<String, LeafSearchResult> knownDevices = new HashMap<>();
	private final LeafScanner scanner;
	private final MultiMap<String, Subscriber<? super LeafSearchResult>> subscribersBySerial = new MultiMap<>();
	/**
	 * Inverse of subscribersBySerial, so unsubscribe can find a subscriber's serial without
	 * searching; both maps must change together.
	 */
	private final Map<Subscriber<? super LeafSearchResult>, String> serialsBySubscriber = new HashMap<>();
	private boolean enabled = true;

	public LeafSearcher(MainActivity main) {
		scanner = LeafScannerHelper.create(main, this);
	}

	private void onLeafFound(LeafSearchResult leaf) {
		// Scanning stops as soon as any awaited leaf is found; continueScan starts it again while
		// others still wait.
		scanner.stopScan();

		knownDevices.put(leaf.serial, leaf);
		// Removing the serial's entry hands back its waiters, and each one gets the single result
		// followed by completion.
		for (Subscriber<? super LeafSearchResult> subscriber : subscribersBySerial.remove(leaf.serial)) {
			subscriber.onNext(leaf);
			subscriber.onCompleted();
		}
	}

	@Override
	public void onPermissionRejected() {
	}

	private void subscribe(String serial, Subscriber<? super LeafSearchResult> subscriber) {
		subscribersBySerial.add(serial, subscriber);
		serialsBySubscriber.put(subscriber, serial);

		// Unsubscribing from the search Observable runs unsubscribe, so an abandoned search leaves
		// both maps and can stop the scan.
		subscriber.add(Subscriptions.create(() -> {
			unsubscribe(subscriber);
		}));

		if (enabled)
			continueScan();
	}

	private void unsubscribe(Subscriber<? super LeafSearchResult> subscriber) {
		String oldSerial = serialsBySubscriber.remove(subscriber);
		subscribersBySerial.remove(oldSerial, subscriber);


		// Once the last waiter is gone there is nothing left to look for, so the scan stops.
		if (subscribersBySerial.isEmpty()) {
			scanner.stopScan();
		}
	}

	public void continueScan() {
		if (enabled && !subscribersBySerial.isEmpty()) {
			scanner.startScan();
		}
	}

	@Override
	public Observable<LeafSearchResult> search(String serial) {
		// Check whether this leaf was found in recent searches
		if (knownDevices.containsKey(serial))
			return Observable.just(knownDevices.get(serial));
		else {
			// Check db
			KnownLeaf knownLeaf = ValretroApp.getDatabase().getLeafBySerial(serial);
			// A stored leaf becomes a result with a fresh connection to its saved MAC. Otherwise
			// the lambda runs once for each subscription, so every subscriber registers on its own
			// and the scan starts then, not when search is called.
			if (knownLeaf != null)
				return Observable.just(new LeafSearchResult(knownLeaf));
			else
				return Observable.create(subscriber -> {
					subscribe(serial, subscriber);
				});
		}
	}

	@Override
	public Observable<LeafScanner.LeafInfo> onScannedAndConnected(final LeafConnection connection, IBeaconAdRecord adRecord) {
		// zip waits for both reads and pairs the serial with the firmware version into one
		// LeafInfo.
		Observable<LeafScanner.LeafInfo> info = Observable.zip(
				connection.getSerialNumber(), connection.getFirmwareVersion(),
				(serial, firmwareVersion) -> new LeafScanner.LeafInfo(serial, firmwareVersion)
		);
		// Only serials that someone is waiting for become results; a failed read is only logged.
		info.subscribe(leafInfo -> {
			if (subscribersBySerial.containsKey(leafInfo.serial))
				onLeafFound(new LeafSearchResult(leafInfo.serial, leafInfo.firmwareVersion, connection));
		}, error -> Log.w("Searcher", "Reading leaf info failed", error));
		return info;
	}

	@Override
	public void onScannedKnown(BluetoothDevice device, KnownLeaf knownLeaf) {
		// A scanned known leaf that nobody awaits is ignored, so no connection is opened for it.
		if (!subscribersBySerial.containsKey(knownLeaf.serial)) {
			return;
		}

		Log.i("Searcher", "onScannedKnown " + knownLeaf.serial);
		LeafConnection connection = LeafConnection.open(device);
		onLeafFound(new LeafSearchResult(knownLeaf.serial, knownLeaf.firmwareVersion, connection));
	}

	public static class LeafSearchResult {
		public final String serial;
		public final String firmwareVersion;
		public final LeafConnection connection;

		public LeafSearchResult(String serial, String firmwareVersion, LeafConnection connection) {
			this.serial = serial;
			this.firmwareVersion = firmwareVersion;
			this.connection = connection;
		}

		/**
		 * Builds the result from a database record, opening the connection through the default
		 * adapter with the stored MAC.
		 */
		public LeafSearchResult(KnownLeaf leaf) {
			this.serial=leaf.serial;
			this.firmwareVersion=leaf.firmwareVersion;
			this.connection = LeafConnection.open(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(leaf.mac));
		}
	}
}
