/*
 * Persists the installation when next is pressed. When a service location must be created, it gets
 * the current device location, creates and stores the location globally, and then activates a new
 * sensor. Otherwise an existing sensor (sensorId > 0) has its channel list merged and saved, while
 * a new one is activated and its single channel saved. The device configuration is written over a
 * connection only when channels are not up to date. Each path ends by reloading all service
 * locations, then either storing the current one and showing the finished step, or finishing with
 * a result for a reinstall.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.location.Location;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.CreateServiceLocationRequest;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorActivationResponse;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.model.ServiceLocation;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class FroggeeInstallSave extends FroggeeInstallPictureFragment {

	/**
	 * Stops repeated taps from starting a second save. Nothing here resets it, so one instance
	 * starts at most one save.
	 */
	private boolean saving = false;

	public FroggeeInstallSave() {
		super("froggee/install/save", R.string.gwm_gen_gwm_wizz_23, R.drawable.anim_finished_01, R.string.gwm_gen_Save_to_Valretro);
	}

	public static FroggeeInstallSave newInstance(FroggeeInstallState state) {
		FroggeeInstallSave fragment = new FroggeeInstallSave();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onClickedNext() {
		// This path reaches activateSensor through activateAfterConnect and bypasses
		// saveSensorChanges, so the Saving label is not shown.
		if (state.shouldCreateServiceLocation()) {
			if (saving) return;
			saving = true;
			getMainActivity().getCurrentLocation().subscribe(this::createServiceLocation);
		} else {
			saveSensorChanges();
		}
	}

	private void saveSensorChanges() {
		if (saving) return;
		saving = true;

		nextView.setText(R.string.gwm_gen_Saving);
		// A positive sensorId marks a sensor already known to the server. Zero or less means it
		// still has to be activated.
		if (state.sensorId > 0) {
			updateSensor();
		} else {
			activateSensor();
		}
	}

	void createServiceLocation(Location location) {
		// A missing name is replaced by the localized default before the request is built.
		if (state.serviceLocationName == null) {
			state.serviceLocationName = getString(R.string.service_location_default_name);
		}

		getAPI().createServiceLocation(CreateServiceLocationRequest.forFroggee(state.serviceLocationName, location))
				.subscribe(this::onServiceLocationSaved);
	}

	void onServiceLocationSaved(ServiceLocation serviceLocation) {
		// The new location must be stored globally first, because activateSensor reads its id from
		// GlobalState.
		GlobalState.setServiceLocation(getMainActivity(), serviceLocation).subscribe(this::activateAfterConnect);
	}

	private void onChangesSaved() {
		// Fetches every location and keeps the one whose id equals getServiceLocationId(), or null
		// when none does.
		getAPI().getAllServiceLocations().map(this::findCurrentServiceLocation).subscribe(this::onServiceLocationFound);
	}

	ServiceLocation findCurrentServiceLocation(List<ServiceLocation> serviceLocations) {
		for (ServiceLocation serviceLocation : serviceLocations) {
			if (serviceLocation.getId() == getServiceLocationId()) {
				return serviceLocation;
			}
		}
		return null;
	}

	void onServiceLocationFound(ServiceLocation serviceLocation) {
		// A reinstall finishes with a true result and skips both the global update and the
		// finished page. Otherwise a found location is stored before moving on, or the finished
		// page loads directly when none matched.
		if (state.isInputReinstall) {
			finishWithResult(true);
		} else if (serviceLocation != null) {
			GlobalState.setServiceLocation(getMainActivity(), serviceLocation).subscribe(this::goToFinished);
		} else {
			load(FroggeeInstallFinished.newInstance(state));
		}
	}

	void goToFinished(Void nothing) {
		load(FroggeeInstallFinished.newInstance(state));
	}

	private void updateSensor() {
		Observable<List<SensorChannel>> channels = getAPI().getSensorChannels(getServiceLocationId(), state.sensorId);
		// zip waits for both the connection (or null) and the server's current channel list before
		// updateChannels runs.
		Observable.zip(connectIfNecessary(), channels, ConnectionAndChannels::new).subscribe(this::updateChannels);
	}

	private Observable<FroggeeConnection> connectIfNecessary() {
		if (state.channelsUpToDate) {
			// No connection is opened here, and the emitted null reaches code that touches the
			// connection only when channelsUpToDate is false.
			return Observable.just(null);
		} else {
			return connect();
		}
	}

	void updateChannels(ConnectionAndChannels channelsEntity) {
		updateSensorChannels(channelsEntity.connection, channelsEntity.channels);
	}

	private void updateSensorChannels(FroggeeConnection connection, List<SensorChannel> channels) {
		if (!state.channelsUpToDate) {
			updateSensorConfig(connection, channels);
		}

		SensorChannel newChannel = state.toSensorChannel();
		boolean channelAlreadyExists = false;
		// Replaces any entry with the same channel number by the channel built from state, or
		// appends it when none matched. For example, saved channels 1 and 2 with new channel 2
		// become 1 and the new 2, while new channel 3 gives 1, 2, 3.
		for (int i = 0; i < channels.size(); i++) {
			SensorChannel channel = channels.get(i);
			if (channel.getChannel() == newChannel.getChannel()) {
				channels.set(i, newChannel);
				channelAlreadyExists = true;
			}
		}
		if (!channelAlreadyExists) {
			channels.add(newChannel);
		}
		// The whole merged list is sent, so channels not configured in this wizard keep their
		// server values.
		getAPI().saveSensorChannels(GlobalState.getServiceLocation().getId(), state.sensorId, channels).subscribe(this::onChangesSavedAgain);
	}

	void onChangesSavedAgain(Void x) {
		onChangesSaved();
	}

	private void activateSensor() {
		SensorActivation activation = new SensorActivation();
		// With no stored location, the id is sent as 0.
		activation.setServiceLocationId(GlobalState.getServiceLocation() == null ? 0 : GlobalState.getServiceLocation().getId());
		activation.setSerialNumber(state.serialNumber);
		// A connected device's serial overrides the one in state. Battery and humidity are sent
		// only when realtime values were read.
		if (state.device != null) {
			activation.setSerialNumber(state.device.serial);
			if (state.device.realtimeValues != null) {
				activation.setBattery(state.device.realtimeValues.batteryLevel);
				activation.setHumidity(state.device.realtimeValues.humidity);
			}
			activation.setAddress(state.device.device.getAddress());
			activation.setFirmware(state.device.firmwareVersion);
		}
		activation.setChannels(new SensorChannel[]{state.toSensorChannel()});
		// read is the inverse of the RF ping result.
		activation.setRead(!state.canConnectWithRF);
		activation.setFromTime(System.currentTimeMillis());

		getAPI().activateSensor(activation).subscribe(response -> onSensorActivated(activation, response));
	}

	void onSensorActivated(SensorActivation activation, SensorActivationResponse response) {
		// The server-assigned id goes into both state and the activation, so the channel save and
		// the later updateSensor call refer to the new sensor.
		state.sensorId = response.getSensorId();
		activation.setSensorId(state.sensorId);
		saveSensorChannel(activation);
	}

	private void saveSensorChannel(SensorActivation activation) {
		List<SensorChannel> channels = Collections.singletonList(state.toSensorChannel());
		connectIfNecessary().subscribe(connection -> {
			// Starts as a single null emission, so zip still fires when no device write is needed.
			Observable<Void> froggeeSave = Observable.just(null);
			if (!state.channelsUpToDate) {
				froggeeSave = updateSensorConfig(connection, channels);
			}
			Observable<Void> apiSave = getAPI().saveSensorChannels(getServiceLocationId(), state.sensorId, channels);
			// Both the device write and the API save must emit before the final sensor update is
			// sent. Their combined value is discarded.
			Observable.zip(froggeeSave, apiSave, (froggeeResult, apiResult) -> null).subscribe(v -> sendSensorUpdate(activation));
		});
	}

	void activateAfterConnect(Void v) {
		activateSensor();
	}

	void sendSensorUpdate(SensorActivation activation) {
		// After the update, the flow joins the same reload-and-finish sequence as the
		// existing-sensor path.
		getAPI().updateSensor(getServiceLocationId(), activation).subscribe(this::onChangesSavedAgain);
	}
}
