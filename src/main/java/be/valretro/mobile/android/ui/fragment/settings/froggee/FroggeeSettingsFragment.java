/*
 * Shows the settings page for one Froggee sensor that is passed in through the fragment arguments.
 * onViewCreated reads the serialized SensorActivation and calls loadSensor, which fills the text
 * views from the stored values. loadSensor then subscribes to a live search whose realtime values
 * overwrite battery, temperature and humidity. The search subscription is held in a field, so
 * onPause cancels it and onResume restarts it only when none is running. Click handlers open the
 * install, firmware, connection and readings pages, or confirm and then remove the sensor through
 * the API, after which the page finishes with a null result.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.model.SensorChannel;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeFirmwareUpgradeFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallSelectInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallSelectWaterGas;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.FroggeeInstallUpdateWaterGas;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.meter.GasWaterReadingsFragment;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Subscription;

/**
 * The page's result type is Void, and the only result this class reports is the null passed to
 * finishWithResult after a removal.
 */
public class FroggeeSettingsFragment extends PageFragment<Void> {

	/**
	 * These fields are assigned by the binding class and set back to null in its unbind; the
	 * realtime callback checks batteryLevel against null to detect that.
	 */
	@BindView(R.id.froggee_info_temperature) TextView temperature;
	@BindView(R.id.froggee_pair_with_energy) View pairWithEnergy;
	@BindView(R.id.froggee_info_firmware) TextView firmware;
	@BindView(R.id.froggee_info_battery_level) TextView batteryLevel;
	@BindView(R.id.froggee_info_last_update) TextView lastUpdate;
	@BindView(R.id.froggee_serial) TextView serial;
	@BindView(R.id.froggee_info_humidity) TextView humidity;

	/**
	 * Null until onViewCreated reads it from the arguments; the handlers that check it return
	 * early without doing anything.
	 */
	private SensorActivation sensor;
	/**
	 * Non-null only while a search started by loadSensor is held; onPause cancels it and resets it
	 * to null.
	 */
	private Subscription searchSubscription;

	public FroggeeSettingsFragment() {
		super("froggee/settings", R.string.gwm_gen_Edit_Froggee, R.layout.fragment_froggee_settings);
	}

	/**
	 * Reload all fields with the sensor data and start a searchSubscription for the Froggee
	 * so we can display some realtime values (if we can connect to it).
	 */
	private void loadSensor() {
		// Battery level and last update have no stored value, so they start as the dash string;
		// the realtime stream fills in battery only.
		serial.setText(sensor.getSerialNumber());
		final String dash = getString(R.string.gwm_gen_dash);
		batteryLevel.setText(dash);
		firmware.setText(sensor.getFirmware());
		// A stored value of exactly 0 is shown as the dash string, not formatted; humidity is
		// truncated to an int, so 45.7 becomes "45%".
		temperature.setText(sensor.getTemperature() == 0 ? dash : LocaleUtil.formatTemperature(sensor.getTemperature()));
		humidity.setText(sensor.getHumidity() == 0 ? dash : Integer.toString((int) sensor.getHumidity()) + "%");
		lastUpdate.setText(dash);
		// Searches for the device by serial number, then flatMaps each search result into its
		// connection's realtime value stream; each emission is posted to the UI thread.
		searchSubscription = getMainActivity().froggeeSearcher.search(sensor.getSerialNumber())
			.flatMap(searchResult -> searchResult.connection.getRealtimeValues())
				.subscribe(values -> runOnUiThread(() -> {
					// Values can arrive after unbind has nulled the views, so the update is
					// skipped instead of dereferencing a null view.
					if (batteryLevel == null) {
						return;
					}
					batteryLevel.setText(values.batteryLevel + "%");
					temperature.setText(LocaleUtil.formatTemperature(values.temperature));
					humidity.setText(Integer.toString(values.humidity) + "%");
				}));
	}

	/**
	 * Stores the sensor under the key "sensor", the same key onViewCreated reads it back from.
	 */
	public static FroggeeSettingsFragment newInstance(SensorActivation sensor) {
		Bundle args = new Bundle();
		args.putSerializable("sensor", sensor);
		FroggeeSettingsFragment fragment = new FroggeeSettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Fetches the sensor's channels and picks the first enabled one whose number matches the
	 * input. If none matches, the new-install flow starts from fresh state; otherwise the update
	 * flow is built from that channel. A disabled channel on the same input counts as absent.
	 */
	private void onClickedChannel(FroggeeInput input) {
		if (sensor == null) {
			return;
		}
		getAPI().getSensorChannels(getServiceLocationId(), sensor.getSensorId())
			.subscribe(channels -> {
				SensorChannel existingChannel = null;
				for (SensorChannel channel : channels) {
					if (channel.isEnabled() && channel.getChannel() == input.channel) {
						existingChannel = channel;
						break;
					}
				}
				if (existingChannel == null) {
					// create new
					FroggeeInstallState state = new FroggeeInstallState();
					state.sensorId = sensor.getSensorId();
					state.input = input;
					state.serialNumber = sensor.getSerialNumber();
					loadForResult(FroggeeInstallSelectWaterGas.newInstance(state))
						.subscribe();
				} else {
					loadForResult(FroggeeInstallUpdateWaterGas.newInstance(FroggeeInstallState.forInputReinstall(sensor, existingChannel)))
						.subscribe();
				}
			});
	}

	private void onSensorRemoved() {
		finishWithResult(null);
	}

	@OnClick(R.id.froggee_channel_1)
	void onClickedChannel1() {
		onClickedChannel(FroggeeInput.ONE);
	}

	@OnClick(R.id.froggee_channel_2)
	void onClickedChannel2() {
		onClickedChannel(FroggeeInput.TWO);
	}

	@OnClick(R.id.froggee_meter_readings)
	void onClickedMeterReadings() {
		load(GasWaterReadingsFragment.newInstance(sensor.getSensorId()));
	}

	@OnClick(R.id.froggee_pair_with_energy)
	void onClickedPairWithEnergy() {
		if (sensor == null) {
			return;
		}
		loadForResult(FroggeeConnectFragment.newInstance(sensor.getSerialNumber()))
			.subscribe();
	}

	@OnClick(R.id.froggee_remove)
	void onClickedRemove() {
		if (sensor == null) {
			return;
		}
		dialogForResult(ConfirmationDialog.create(R.string.gwm_gen_Remove_Froggee, sensor.getSerialNumber(), R.string.gwm_gen_Remove, R.string.dialog_cancel))
			.subscribe(result -> {
				// Only an explicit YES removes the sensor; the page finishes only after
				// removeSensor emits.
				if (result == ConfirmationDialog.Result.YES) {
					getAPI().removeSensor(getServiceLocationId(), sensor.getSerialNumber())
						.subscribe(nothing -> onSensorRemoved());
				}
			});
	}

	@OnClick(R.id.froggee_update_firmware)
	void onClickedUpdateFirmware() {
		// The state carries only the sensor id and serial number; input is left unset, unlike the
		// new-channel path.
		FroggeeInstallState state = new FroggeeInstallState();
		state.sensorId = sensor.getSensorId();
		state.serialNumber = sensor.getSerialNumber();
		loadForResult(FroggeeFirmwareUpgradeFragment.newInstance(state))
			.subscribe();
	}

	@OnClick(R.id.froggee_repeat_installation)
	void onClickedRepeatInstallation() {
		FroggeeInstallState state = new FroggeeInstallState();
		state.sensorId = sensor.getSensorId();
		state.serialNumber = sensor.getSerialNumber();
		loadForResult(FroggeeInstallSelectInput.newInstance(state))
			.subscribe();
	}

	@OnClick(R.id.froggee_delete_data)
	void onClickedDeleteData() {
		// no-op
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stops the realtime search while paused, and nulls the field so onResume knows to start a
		// new one.
		if (searchSubscription != null) {
			searchSubscription.unsubscribe();
			searchSubscription = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Skips the restart when a search is still held, which avoids a second subscription, and
		// when no sensor has been read yet.
		if (sensor != null && searchSubscription == null) {
			loadSensor();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This must run before loadSensor, which dereferences sensor without a null check.
		sensor = (SensorActivation) getArguments().getSerializable("sensor");

		// The pair-with-energy entry is hidden when the service location's meta info has no serial
		// number.
		pairWithEnergy.setVisibility(GlobalState.getServiceLocationMetaInfo().getSerialNumber() == null ? View.GONE : View.VISIBLE);
		loadSensor();
	}
}
