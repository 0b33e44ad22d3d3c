package be.valretro.mobile.android.system.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.LiteCloseable;
import be.valretro.mobile.android.util.Logger;
import be.valretro.mobile.android.util.MultiMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

/**
 * One GATT connection whose requests run one at a time through operationQueue. C is the caller's
 * key for a characteristic, and a null key from getCharacteristic means the characteristic is
 * ignored. The gatt is closed once no keepOpen lock, queued operation or watcher is left.
 */
public abstract class BLEConnection<C> extends BluetoothGattCallback {
	/**
	 * One timer thread is shared by every connection, so operation timeouts run on it rather than
	 * on a Bluetooth callback thread.
	 */
	private static final Timer TIMER = new Timer();
	// the standard Client Characteristic Configuration descriptor
	private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
		UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final BluetoothDevice device;
	private final BluetoothGatt gatt;

	// subscribers waiting for the connection to be established
	private final List<Subscriber<? super Void>> connectionListeners = new ArrayList<>();
	// the bluetooth characteristics of interest found by matching them through getCharacteristic
	private final Map<C, BluetoothGattCharacteristic> characteristics = new HashMap<>();
	// listeners that have explicitly called watchCharacteristic for this characteristic
	private final MultiMap<C, Subscriber<? super byte[]>> watchReceivers = new MultiMap<>();

	// subscribers notified of connection state changes
	private final List<Subscriber<? super Boolean>> connectedSubscribers = new ArrayList<>();
	// callbacks to be stored until connection or service discovery completes
	private final List<Runnable> doWhenConnected = new ArrayList<>();
	private final List<Runnable> doWhenDiscovered = new ArrayList<>();

	// the operation queue
	private final List<BLEConnection<C>.Operation> operationQueue = new CopyOnWriteArrayList<>();

	/**
	 * These are rate limits: a connect is retried at most every 10 s and discovery at most every
	 * 15 s.
	 */
	private long lastConnectionStart = 0L;
	private long lastDiscoveryStart = 0L;
	private boolean connected = false;
	private boolean discoveryFinished = false;
	private int lockCounter = 0;

	/**
	 * Calls inside the window are dropped, and the attempt already in progress is relied on. With
	 * a start at t=0, a call at t=4000 does nothing and one at t=10000 connects again.
	 */
	private void connectInternal() {
		long now = System.currentTimeMillis();
		if (now - lastConnectionStart < 10000) return;
		lastConnectionStart = now;
		if (gatt != null) gatt.connect();
	}

	protected abstract C getCharacteristic(BluetoothGattCharacteristic characteristic);

	protected abstract void onClosed();

	/**
	 * Closing is final because gatt is final, so this instance cannot reconnect afterwards.
	 */
	private void checkClose() {
		if (lockCounter > 0) return;
		if (!operationQueue.isEmpty()) return;
		if (!watchReceivers.isEmpty()) return;
		// nothing keeps the connection open anymore
		connected = false; // make sure isConnected returns false from onClosed onwards
		onClosed();
		if (gatt != null) gatt.close();
	}

	/**
	 * Discovery needs a connection, so it defers itself until connected.
	 */
	private void discoverServices() {
		if (!connected) {
			connectInternal();
			whenConnected(this::discoverServices);
			return;
		}
		long now = System.currentTimeMillis();
		if (now - lastDiscoveryStart < 15000) return;
		lastDiscoveryStart = now;
		gatt.discoverServices();
	}

	private BluetoothGattCharacteristic getBluetoothCharacteristic(C characteristic) {
		if (!characteristics.containsKey(characteristic)) return null;
		return characteristics.get(characteristic);
	}

	/**
	 * The head of the queue is the running operation. It is started while the queue lock is held.
	 */
	private void doNextOperation() {
		// get the first operation still in the list
		synchronized (operationQueue) {
			if (!operationQueue.isEmpty()) {
				operationQueue.get(0).run();
				return;
			}
			checkClose();
		}
	}

	/**
	 * Both completion and timeout retire an operation, so a second retire of the same one finds
	 * nothing and returns. Only removing the head starts the next operation.
	 */
	private void retire(Operation operation) {
		synchronized (operationQueue) {
			// remove the operation from the queue
			int position = operationQueue.indexOf(operation);
			// already retired (e.g. completed after its timeout)
			if (position < 0) return;
			operationQueue.remove(position);
			// if first operation, run next op
			if (position == 0) {
				doNextOperation();
			}
		}
	}

	/**
	 * Only the operation entering an empty queue starts execution. Later ones wait until the head
	 * retires. The start waits for discovery because operations look up the characteristics map
	 * that discovery fills.
	 */
	private void submitOperation(Operation operation) {
		synchronized (operationQueue) {
			boolean wasEmpty = operationQueue.isEmpty(); // do we need to start the execution?
			operationQueue.add(operation);
			if (wasEmpty) {
				whenDiscovered(this::doNextOperation);
			}
		}
	}

	private void whenConnected(Runnable callback) {
		if (connected) callback.run();
		else {
			doWhenConnected.add(callback);
			connectInternal();
		}
	}

	private void whenDiscovered(Runnable callback) {
		if (discoveryFinished) callback.run();
		else {
			doWhenDiscovered.add(callback);
			discoverServices();
		}
	}

	/**
	 * autoConnect is false. On M and later the LE transport is requested explicitly.
	 */
	public BLEConnection(Context context, BluetoothDevice device) {
		this.device = device;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			gatt = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
		} else {
			gatt = device.connectGatt(context, false, this);
		}
		// Without a gatt (Bluetooth off) the toast asks to enable it, and this connection never connects.
		if (gatt == null)
			Toast.makeText(context, R.string.general_enable_bluetooth, Toast.LENGTH_LONG).show();
		// connectGatt counts as an attempt, so connectInternal won't repeat it within 10 s.
		lastConnectionStart = System.currentTimeMillis();
	}

	public BluetoothDevice getDevice() {
		return device;
	}

	/**
	 * Subscribers complete only when STATE_CONNECTED arrives. Any other state leaves them waiting.
	 */
	public Observable<Void> connect() {
		if (isConnected()) return Observable.just(null);
		else {
			if (gatt != null) gatt.connect();
			return Observable.create(subscriber -> {
				synchronized (connectionListeners) {
					if (isConnected()) {
						subscriber.onNext(null);
						subscriber.onCompleted();
					} else {
						addConnectionListener(subscriber);
					}
				}
			});
		}
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Every returned closeable must be closed exactly once. Each close decrements the counter and
	 * may close the connection.
	 */
	public LiteCloseable keepOpen() {
		lockCounter++;
		return this::releaseLock;
	}

	void submitWrite(BLEOperationWrite write) {
		submitOperation(write);
	}

	void addConnectionListener(Subscriber subscriber) {
		synchronized (connectionListeners) {
			connectionListeners.add(subscriber);
		}
	}

	void releaseLock() {
		lockCounter--;
		checkClose();
	}

	void addWatchReceiver(Object characteristic, Subscriber<? super byte[]> subscriber) {
		synchronized (watchReceivers) {
			watchReceivers.add((C) characteristic, subscriber);
		}
		subscriber.add(Subscriptions.create(() -> removeWatchReceiver(characteristic, subscriber)));
	}

	/**
	 * When the last watcher of a characteristic leaves, an unsubscribe is queued. checkClose then
	 * returns at once because the queue is non-empty, and the real close happens after that
	 * operation retires.
	 */
	void removeWatchReceiver(Object characteristic, Subscriber<? super byte[]> subscriber) {
		synchronized (watchReceivers) {
			watchReceivers.remove((C) characteristic, subscriber);
			if (!watchReceivers.containsKey((C) characteristic)) {
				submitOperation(new BLEOperationUnsubscribe((C) characteristic));
				checkClose();
			}
		}
	}

	/*
	 * CALLBACKS
	 */

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt,
	                                    BluetoothGattCharacteristic characteristic) {
		// obtain the C value associated to this characteristic
		C characteristicKey = getCharacteristic(characteristic);
		// if it isn't an interesting characteristic, ignore
		if (characteristicKey == null) return;
		// if anyone watches it, send the call
		for (Subscriber<? super byte[]> receiver : watchReceivers.get(characteristicKey))
			receiver.onNext(characteristic.getValue());
	}

	@Override
	public synchronized void onCharacteristicRead(BluetoothGatt gatt,
	                                              BluetoothGattCharacteristic characteristic, int status) {
		// Read results arriving after a disconnect are dropped.
		if (!connected) return;
		// Failed reads are dropped too, so the read ends with a timeout error.
		if (status != BluetoothGatt.GATT_SUCCESS) return;

		// obtain the C value associated to this characteristic
		C characteristicKey = getCharacteristic(characteristic);
		// if it isn't an interesting characteristic, ignore
		if (characteristicKey == null) return;

		// pass the value to the queued operations
		synchronized (operationQueue) {
			// Every queued operation sees the value and filters on its own key. A queued read of
			// the same key therefore also completes with this value. The copy-on-write list
			// iterates a snapshot, so operations retiring inside the loop don't disturb it.
			for (Operation operation : operationQueue) {
				operation.onReadComplete(characteristicKey, characteristic.getValue());
			}
		}
	}

	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		// obtain the C value associated to this characteristic
		C characteristicKey = getCharacteristic(characteristic);
		// if it isn't an interesting characteristic, ignore
		if (characteristicKey == null) return;


		synchronized (operationQueue) {
			for (Operation operation : operationQueue) {
				operation.onWriteComplete(characteristicKey, status == BluetoothGatt.GATT_SUCCESS);
			}
		}
	}

	/**
	 * Deferred work runs before the connect() subscribers are completed. discoveryFinished is
	 * reset whenever the connection is not established.
	 */
	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		// only run callbacks when connection successfully made
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			connected = true;

			// do all operations waiting for connection
			for (Runnable runnable : doWhenConnected) runnable.run();
			doWhenConnected.clear();

			// notify generic connection listeners
			synchronized (connectionListeners) {
				for (Subscriber<? super Void> listener : connectionListeners) {
					listener.onNext(null);
					listener.onCompleted();
				}
				connectionListeners.clear();
			}
		} else {
			connected = false;
			discoveryFinished = false;
			lastDiscoveryStart = 0L;
		}

		// notify listeners
		for (Subscriber<? super Boolean> listener : connectedSubscribers)
			listener.onNext(isConnected());
	}

	@Override
	public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		// Ignore, not used
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		// The key may be null for an unrecognised characteristic. Each operation compares it
		// against its own key.
		C characteristicKey = getCharacteristic(descriptor.getCharacteristic());

		synchronized (operationQueue) {
			for (Operation operation : operationQueue) {
				operation.onDescriptorWritten(characteristicKey);
			}
		}
	}

	/**
	 * Only recognised characteristics are stored. Setting discoveryFinished releases the deferred
	 * queue start.
	 */
	@Override
	public synchronized void onServicesDiscovered(BluetoothGatt gatt, int status) {
		// a failed discovery is not marked finished, so the next request starts it again; the
		// operations waiting for it still run, and fail or time out
		if (status != BluetoothGatt.GATT_SUCCESS) {
			lastDiscoveryStart = 0L;
			runWhenDiscovered();
			return;
		}
		// find characteristics we know
		for (BluetoothGattService service : gatt.getServices()) {
			for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
				// only track recognized characteristics
				C characteristicKey = getCharacteristic(characteristic);
				if (characteristicKey == null) continue;
				characteristics.put(characteristicKey, characteristic);
			}
		}

		// let the world know discovery is done
		discoveryFinished = true;

		runWhenDiscovered();
	}

	// A copy is run, as an operation run before discovery has finished queues itself again.
	private void runWhenDiscovered() {
		List<Runnable> waiting = new ArrayList<>(doWhenDiscovered);
		doWhenDiscovered.clear();
		for (Runnable runnable : waiting) runnable.run();
	}

	/*
	 * PUBLIC OBSERVABLE API
	 */

	protected <T> Observable<T> requestCharacteristic(C characteristic, Func1<byte[], T> decoder) {
		// The read is queued before anyone subscribes. Late subscribers get the cached result
		// through register.
		BLEOperationRead<T> operationRead = new BLEOperationRead<>(characteristic, decoder);
		submitOperation(operationRead);

		return Observable.<T>create(operationRead::register);
	}

	/**
	 * The subscribe operation enables notifications, and completed runs once its descriptor write
	 * is acknowledged. The watcher is registered only when the returned Observable is subscribed,
	 * and unsubscribing the last watcher queues the disable.
	 */
	protected <T> Observable<T> watchCharacteristic(C characteristic, Func1<byte[], T> decoder,
	                                                boolean forceNotification, Runnable completed) {
		BLEOperationSubscribe operationSubscribe = new BLEOperationSubscribe(characteristic, forceNotification);
		submitOperation(operationSubscribe);

		if (completed != null)
			Observable.create(operationSubscribe.subscribers::add)
				.subscribe(v -> completed.run());

		return Observable.<byte[]>create(subscriber -> addWatchReceiver(characteristic, subscriber))
			.map(decoder);
	}

	protected synchronized Observable<Void> writeCharacteristic(C characteristic, byte[] byteArray) {
		BLEOperationWrite operationWrite = new BLEOperationWrite(characteristic, byteArray);
		// Unlike reads, a write is not even queued until discovery has finished.
		whenDiscovered(() -> submitWrite(operationWrite));

		return Observable.create(operationWrite.subscribers::add);
	}

	/*
	 * OPERATIONS
	 */

	private abstract class Operation {
		private TimerTask timeout = null;

		/**
		 * Subclasses call super.run first so the 5 s timeout is armed before the request goes out.
		 * On expiry, timeout() runs and then the operation is retired.
		 */
		public void run() {
			Operation group = this;
			TIMER.schedule(timeout = new TimerTask() {
				@Override
				public void run() {
					group.timeout();
					retire(group);
				}
			}, 5000L);
		}

		public void onReadComplete(C characteristic, byte[] value) {
		}

		public void onWriteComplete(C characteristic, boolean success) {
		}

		public void onDescriptorWritten(C characteristic) {
		}

		protected void onCompleted() {
			// Retiring may start the next operation synchronously, and that operation arms its own
			// timer.
			retire(this);
			if (timeout != null) timeout.cancel();
		}

		public abstract void timeout();
	}

	private class BLEOperationRead<T> extends Operation {
		// the value to read
		private final C characteristic;
		private final Func1<byte[], T> decoder;

		// the subscribers
		private final List<Subscriber<? super T>> subscribers = new ArrayList<>();

		// the result observed
		private boolean hasResult;
		private T result;

		public BLEOperationRead(C characteristic, Func1<byte[], T> decoder) {
			this.characteristic = characteristic;
			this.decoder = decoder;
		}

		@Override
		public void onReadComplete(C characteristic, byte[] value) {
			// only broadcastable value
			if (characteristic != this.characteristic) return;
			synchronized (subscribers) {
				hasResult = true;
				// decode it
				result = decoder.call(value);
				// broadcast it
				for (Subscriber<? super T> subscriber : subscribers) {
					subscriber.onNext(result);
					subscriber.onCompleted();
				}
			}

			onCompleted();
		}

		public void register(Subscriber<? super T> subscriber) {
			synchronized (subscribers) {
				if (hasResult) {
					subscriber.onNext(result);
					subscriber.onCompleted();
				} else {
					subscribers.add(subscriber);
				}
			}
		}

		@Override
		public void run() {
			super.run();
			// do the read operation
			BluetoothGattCharacteristic ch = getBluetoothCharacteristic(characteristic);
			if (ch == null) return;
			gatt.readCharacteristic(ch);
		}

		@Override
		public void timeout() {
			try {
				for (Subscriber<? super T> subscriber : subscribers) {
					subscriber.onError(new TimeoutException());
				}
			} catch (OnErrorNotImplementedException e) {
				Logger.e(this, "Error not implemented in read " + characteristic, e);
			}
		}
	}

	private class BLEOperationWrite extends Operation {
		// the characteristic and the value to write
		private final C characteristic;
		private final byte[] data;

		// the subscribers
		private final List<Subscriber<? super Void>> subscribers = new ArrayList<>();

		public BLEOperationWrite(C characteristic, byte[] data) {
			this.characteristic = characteristic;
			this.data = data;
		}

		/**
		 * The operation retires before subscribers are told. Each subscriber's missing error
		 * handler is caught separately.
		 */
		private void onError(final Throwable e) {
			onCompleted();
			for (Subscriber<? super Void> subscriber : subscribers) {
				try {
					subscriber.onError(e);
				} catch (OnErrorNotImplementedException ex) {
					Logger.e(this, "Error writing " + characteristic, e);
				}
			}
		}

		@Override
		public void onWriteComplete(C characteristic, boolean success) {
			if (characteristic != this.characteristic) return;
			// broadcast it
			for (Subscriber<? super Void> subscriber : subscribers) {
				if (success) {
					subscriber.onNext(null);
					subscriber.onCompleted();
				} else {
					try {
						subscriber.onError(new IOException("Failed write to characteristic " + characteristic));
					} catch (OnErrorNotImplementedException e) {
						Logger.e(this, "Error writing " + characteristic, e);
					}
				}
			}

			onCompleted();
		}

		@Override
		public void run() {
			super.run();
			// do the write operation
			BluetoothGattCharacteristic ch = getBluetoothCharacteristic(characteristic);
			// A characteristic absent after discovery fails at once instead of waiting for the
			// timeout.
			if (ch == null) {
				onError(new RuntimeException("Characteristic " + characteristic
					+ " not present on this device"));
				return;
			}
			ch.setValue(data);
			gatt.writeCharacteristic(ch);
			// completion is signalled by the write callback
		}

		@Override
		public void timeout() {
			try {
				for (Subscriber<? super Void> subscriber : subscribers) {
					subscriber.onError(new TimeoutException());
				}
			} catch (OnErrorNotImplementedException e) {
				Logger.e(this, "Error not implemented in write " + characteristic, e);
			}
		}
	}

	/**
	 * This operation has no completion callback. Unless the characteristic is unknown, it stays at
	 * the head until its 5 s timer retires it, and its timeout does nothing.
	 */
	private class BLEOperationUnsubscribe extends Operation {
		private final C characteristic;

		public BLEOperationUnsubscribe(C characteristic) {
			this.characteristic = characteristic;
		}

		@Override
		public void run() {
			super.run();

			// disable notifications
			BluetoothGattCharacteristic ch = characteristics.get(characteristic);
			if (ch == null) {
				onCompleted();
				return;
			}
			gatt.setCharacteristicNotification(ch, false);
			for (BluetoothGattDescriptor descriptor : ch.getDescriptors()) {
				if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) continue;
				descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}
		}

		@Override
		public void timeout() {
			// ignore timeouts in this operation
		}
	}

	/**
	 * The operation completes on the acknowledged write of the configuration descriptor of its
	 * characteristic.
	 */
	private class BLEOperationSubscribe extends Operation {
		private final C characteristic;
		// the subscribers
		private final List<Subscriber<? super Void>> subscribers = new ArrayList<>();

		private final boolean isIndication;

		public BLEOperationSubscribe(C characteristic, boolean isIndication) {
			this.characteristic = characteristic;
			this.isIndication = isIndication;
		}

		private void onError(Throwable e) {
			onCompleted();

			for (Subscriber<? super Void> subscriber : subscribers) {
				try {
					subscriber.onError(e);
				} catch (OnErrorNotImplementedException ex) {
					Logger.e(this, "Error in BLE connection", ex);
				}
			}
		}

		@Override
		public void onDescriptorWritten(C characteristic) {
			if (this.characteristic != characteristic) return;
			// broadcast it
			onCompleted();
			for (Subscriber<? super Void> subscriber : subscribers) {
				subscriber.onNext(null);
				subscriber.onCompleted();
			}
		}

		@Override
		public void run() {
			super.run();
			// enable notifications or indications
			BluetoothGattCharacteristic bch = characteristics.get(characteristic);
			if (bch == null) {
				onError(new RuntimeException("Characteristic " + characteristic
					+ " not present on this device"));
				return;
			}
			gatt.setCharacteristicNotification(bch, true);
			for (BluetoothGattDescriptor descriptor : bch.getDescriptors()) {
				if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) continue;
				descriptor.setValue(isIndication ?
					BluetoothGattDescriptor.ENABLE_INDICATION_VALUE :
					BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}
		}

		@Override
		public void timeout() {
			try {
				for (Subscriber<? super Void> subscriber : subscribers) {
					subscriber.onError(new TimeoutException());
				}
			} catch (OnErrorNotImplementedException e) {
				Logger.e(this, "Error not implemented in write " + characteristic, e);
			}
		}
	}
}
