/*
 * Shows a connected device's serial number and firmware version, plus its battery level,
 * temperature and humidity. The device data comes from the install state held by the parent
 * fragment. If the state has no cached realtime values, the three live fields show a loading text
 * while a connection to the state's device is opened. Once connected, the fragment subscribes to
 * realtime values, which are posted to the UI thread and written to the views. The next button
 * hands the same state to the input-selection step.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.util.LocaleUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class FroggeeConnectedDeviceInfoFragment extends FroggeeInstallFragment {
	@BindView(R.id.froggee_info_humidity) TextView humidity;
	@BindView(R.id.froggee_info_temperature) TextView temperature;
	@BindView(R.id.froggee_info_firmware) TextView firmware;
	@BindView(R.id.froggee_serial) TextView serial;
	@BindView(R.id.froggee_info_battery_level) TextView batteryLevel;

	public FroggeeConnectedDeviceInfoFragment() {
		super("froggee/install/device-info", R.layout.fragment_install_froggee_info);
	}

	/**
	 * Packs the install state into the fragment's arguments through the parent's getArguments
	 * helper, so the state travels with the fragment.
	 */
	public static FroggeeConnectedDeviceInfoFragment newInstance(FroggeeInstallState state) {
		FroggeeConnectedDeviceInfoFragment fragment = new FroggeeConnectedDeviceInfoFragment();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		serial.setText(state.device.serial);
		firmware.setText(state.device.firmwareVersion);

		// A null realtimeValues means nothing has been read yet, so placeholders stay up until the
		// device answers.
		if (state.device.realtimeValues == null) {
			this.batteryLevel.setText(R.string.loading);
			this.temperature.setText(R.string.loading);
			this.humidity.setText(R.string.loading);

			FroggeeConnection connection = FroggeeConnection.open(this.state.device.device);
			// Realtime values are requested only after connect() emits, because onConnected does
			// the read on the opened connection.
			connection.connect().subscribe(v -> onConnected(connection, v));
		} else {
			setRealtimeValues(state.device.realtimeValues);
		}
	}

	@OnClick(R.id.install_next)
	public void onClickedNext() {
		load(FroggeeInstallSelectInput.newInstance(state));
	}

	void onConnected(FroggeeConnection connection, Void v) {
		connection.getRealtimeValues().subscribe(this::onRealtimeValues);
	}

	void onRealtimeValues(FroggeeRealtimeValues values) {
		// View updates must run on the UI thread, so the values are posted there before any
		// TextView is touched.
		runOnUiThread(() -> updateRealtimeValues(values));
	}

	void updateRealtimeValues(FroggeeRealtimeValues values) {
		setRealtimeValues(values);
	}

	private void setRealtimeValues(FroggeeRealtimeValues values) {
		// The fragment may be detached or its views unbound by the time values arrive
		if (getActivity() == null) return;
		// unbind() in the view binding nulls these fields, so a value arriving after the views are
		// gone is dropped here instead of throwing.
		if (batteryLevel == null || temperature == null || humidity == null) return;

		// For example, batteryLevel 87 shows as "87%". Temperature is passed to LocaleUtil for
		// formatting rather than getting a fixed suffix.
		batteryLevel.setText(Integer.toString(values.batteryLevel) + "%");
		temperature.setText(LocaleUtil.formatTemperature(values.temperature));
		humidity.setText(Integer.toString(values.humidity) + "%");
	}
}
