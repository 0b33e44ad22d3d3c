/*
 * Checks whether the sensor answers an RF ping for the stored serial number. On resume it
 * connects, subscribes to RF responses and then pings. Each response hides the scanning indicator,
 * writes canConnectWithRF into the shared install state and shows a signal-strength icon. The
 * response subscription lasts from resume to pause. Next goes to leak level selection when RF
 * worked, and to the save step otherwise.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.BindView;

import rx.Subscription;

public class FroggeeInstallPingValretro extends FroggeeInstallFragment {

	@BindView(R.id.install_text)
	public TextView textView;

	@BindView(R.id.install_scanning)
	public View scanning;

	@BindView(R.id.install_image)
	public ImageView imageView;

	@BindView(R.id.install_next)
	public TextView nextView;

	/**
	 * Set only inside the connect callback and cleared on pause, so responses stop updating the
	 * step once it is hidden.
	 */
	private Subscription rfSubscription = null;

	public FroggeeInstallPingValretro() {
		super("froggee/install/ping-valretro", R.layout.fragment_install_ping);
	}

	public static FroggeeInstallPingValretro newInstance(FroggeeInstallState state) {
		FroggeeInstallPingValretro fragment = new FroggeeInstallPingValretro();
		fragment.setArguments(getArguments(state));
		return fragment;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		textView.setText(R.string.gwm_gen_gwm_wizz_44);
		imageView.setImageResource(R.drawable.icn_wifistrength1);
		nextView.setOnClickListener(v -> onClickedNext());
	}

	@Override
	public void onPause() {
		super.onPause();

		if (rfSubscription != null) {
			rfSubscription.unsubscribe();
			rfSubscription = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		String serialNumber = GlobalState.getServiceLocationMetaInfo().getSerialNumber();
		// With no serial number there is nothing to ping. The flow skips straight to saving and
		// leaves canConnectWithRF as the state already holds it.
		if (serialNumber == null) {
			load(FroggeeInstallSave.newInstance(state));
		} else {
			connect().subscribe(connection -> pingSensor(serialNumber, connection));
		}
	}

	void pingSensor(String serialNumber, FroggeeConnection connection) {
		// Subscribing before sending the ping means a reply arriving right after pingRF already
		// has a handler.
		rfSubscription = connection.watchRFResponse().subscribe(this::handleRFResponse);
		connection.pingRF(serialNumber);
	}

	void handleRFResponse(FroggeeRFResponse response) {
		// View changes are posted with runOnUiThread because this handler runs on whatever thread
		// the response observable delivers on.
		runOnUiThread(this::hideScanning);
		if (response.success) {
			state.canConnectWithRF = true;
			// Signal strength is bucketed by RSSI. Below -80 gives icon 2, from -80 up to but not
			// including -65 gives icon 3, and -65 or stronger gives icon 4. For example, -72 is
			// not below -80 but is below -65, so icon 3 is shown.
			if (response.rssi < -80) {
				setWifiIcon(R.drawable.icn_wifistrength2);
			} else if (response.rssi < -65) {
				setWifiIcon(R.drawable.icn_wifistrength3);
			} else {
				setWifiIcon(R.drawable.icn_wifistrength4);
			}
		} else {
			// Each response overwrites the flag, so the latest reply decides the path taken on
			// next.
			state.canConnectWithRF = false;
			setWifiIcon(R.drawable.icn_wifistrength0);
		}
	}

	void hideScanning() {
		scanning.setVisibility(View.INVISIBLE);
	}

	void showImage(int image) {
		imageView.setImageResource(image);
	}

	private void setWifiIcon(@DrawableRes int image) {
		runOnUiThread(() -> showImage(image));
	}

	private void onClickedNext() {
		// Reads the flag set by the most recent RF response.
		if (state.canConnectWithRF) {
			load(FroggeeInstallSelectLeakLevel.newInstance(state));
		} else {
			load(FroggeeInstallSave.newInstance(state));
		}
	}
}
