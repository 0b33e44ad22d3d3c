/*
 * Streams day pulse counters for sensors and shares one counter subscription per serial among all
 * its watchers. A watch subscription registers the subscriber and, if the serial has no counter
 * subscription yet, records the sensor as pending and asks the searcher to find it. When the
 * device is found, the pending sensor is taken out, the counters are read once and then followed
 * for changes, and every value goes to all subscribers of that serial. When the last watcher of a
 * serial unsubscribes, its pending entry is dropped and its counter subscription is cancelled.
 */
package be.valretro.mobile.android.system.bluetooth.froggee.characteristics;

import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;
import be.valretro.mobile.android.system.bluetooth.froggee.IFroggeeSearcher;
import be.valretro.mobile.android.util.MultiMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class FroggeeRealtimeWatcher {
	private final IFroggeeSearcher searcher;
	private final Map<String, Subscription> subscriptionsBySerial = new HashMap<>();
	/**
	 * Sensors whose device is still being searched for; if the entry is gone when a result
	 * arrives, the result is no longer wanted.
	 */
	private final Map<String, ServiceLocationSensor> searchingForConnectionsBySerial = new HashMap<>();
	private final MultiMap<String, Subscriber<? super SensorValues>> subscribers = new MultiMap<>();

	public FroggeeRealtimeWatcher(IFroggeeSearcher searcher) {
		this.searcher = searcher;
	}

	private void onFound(FroggeeSearcher.FroggeeSearchResult searchResult) {
		if (!searchingForConnectionsBySerial.containsKey(searchResult.serial)) {
			// The result is ignored and the searcher is told to keep scanning.
			searcher.continueScan();
			return;
		}

		FroggeeConnection connection = searchResult.connection;
		ServiceLocationSensor sensor = searchingForConnectionsBySerial.remove(searchResult.serial);
		// Reads the current counters once, then follows updates; only the update subscription is
		// kept, so unwatch can cancel it.
		connection.getDayCounters().subscribe(pulses -> onValueReceived(sensor, pulses));
		Subscription subscription = connection.watchDayCounters().subscribe(pulses -> onValueReceived(sensor, pulses));
		subscriptionsBySerial.put(searchResult.serial, subscription);
	}

	private void onValueReceived(ServiceLocationSensor sensor, FroggeeTotalPulses pulses) {
		SensorValues values = new SensorValues(sensor, pulses);
		// Values carry the sensor recorded when the search started and go to every subscriber of
		// its serial.
		for (Subscriber<? super SensorValues> subscriber : subscribers.get(sensor.getSerialNumber())) {
			subscriber.onNext(values);
		}
	}

	public void unwatch(Subscriber<? super SensorValues> subscriber, String serial) {
		subscribers.remove(serial, subscriber);

		//no more subscribers for this serial, stop watching
		if (!subscribers.containsKey(serial)) {
			searchingForConnectionsBySerial.remove(serial);
		}
		// Only a serial whose device was already found has a subscription to cancel; one still
		// being searched for has none.
		if (!subscribers.containsKey(serial) && subscriptionsBySerial.containsKey(serial)) {
			Subscription subscription = subscriptionsBySerial.remove(serial);
			subscription.unsubscribe();
		}
	}

	public Observable<SensorValues> watch(ServiceLocationSensor sensor) {
		return Observable.create(subscriber -> {
			String serial = sensor.getSerialNumber();
			subscribers.add(serial, subscriber);
			// Unsubscribing runs unwatch for this serial.
			subscriber.add(Subscriptions.create(() -> unwatch(subscriber, serial)));
			// Unless this serial is already watched, each new watch replaces the pending sensor
			// for this serial and starts another search.
			if (!subscriptionsBySerial.containsKey(serial)) {
				searchingForConnectionsBySerial.put(serial, sensor);
				searcher.search(serial).subscribe(this::onFound);
			}
		});
	}

	public class SensorValues {
		public final ServiceLocationSensor sensor;
		public final FroggeeTotalPulses pulses;

		public SensorValues(ServiceLocationSensor sensor, FroggeeTotalPulses pulses) {
			this.sensor = sensor;
			this.pulses = pulses;
		}
	}
}
