/*
 * Drives the Froggee firmware upgrade screen for the demo sensor through to the DFU service.
 * clickStart readies the phone and storage permissions, puts a sensor on firmware 1.0.0 in range,
 * opens the demo sensor's settings and the upgrade page, waits for the "ready to update" text and
 * presses the start button. startUpgrade adds the wait for the DFU service intent. Results are
 * read from the page's info text, and the stored version is read straight from the stub server's
 * store through demoSensor(). clickStart sets the sensor and page fields, so every test calls it
 * first.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;


import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.froggee.FroggeeSettingsFragment;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FroggeeFirmwareUpgradeFragmentTest extends AppTest {
	private FroggeeSensor sensor;
	private FroggeeFirmwareUpgradeFragment page;

	@Test
	public void downloadsTheLatestFirmwareStartsDfuAndStoresTheVersionWhenItCompletes() throws Exception {
		Intent dfu = startUpgrade();

		assertEquals(sensor.device.getAddress(), dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
		// The file handed to DFU must hold exactly the server's froggee-2.0.0.zip bytes.
		assertArrayEquals(server.files.get("froggee-2.0.0.zip"), Files.readAllBytes(Paths.get(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH))));
		dfu(sensor.device.getAddress(), DfuBaseService.BROADCAST_PROGRESS, 42);
		assertEquals(42, ((ProgressBar) page.getView().findViewById(R.id.froggee_firmware_upgrade_progressbar)).getProgress());
		dfu(sensor.device.getAddress(), DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED);
		assertEquals(activity.getString(R.string.froggee_firmware_upgrade_success_completion_message), info());
		// The new version reaches the server store after the success text shows, so it is polled.
		waitFor("firmware version stored", () -> "2.0.0".equals(demoSensor().get("firmware").getAsString()));
		// After completion the same button leads back to the Froggee settings page.
		page.getView().findViewById(R.id.froggee_firmware_upgrade_button).performClick();
		waitForPage(FroggeeSettingsFragment.class);
	}

	@Test
	public void aDfuErrorIsShownAndKeepsTheVersion() throws Exception {
		startUpgrade();

		dfu(sensor.device.getAddress(), DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED);

		assertEquals(activity.getString(R.string.froggee_firmware_upgrade_dfu_error_message), info());
		// A DFU error must leave the stored version at 1.0.0.
		assertEquals("1.0.0", demoSensor().get("firmware").getAsString());
	}

	@Test
	public void aFailedDownloadDoesNotInstallTheFileOfAnEarlierUpgrade() throws Exception {
		// remove() both takes the firmware off the server, so the download fails, and returns its
		// bytes, which are left behind as an earlier download under the app's file name.
		Files.write(Paths.get(RuntimeEnvironment.getApplication().getFilesDir().getPath(), "froggeeFirmware.zip"), server.files.remove("froggee-2.0.0.zip"));

		clickStart();

		// The failed download shows the same text as a DFU error; it arrives asynchronously, hence
		// the wait.
		waitFor("download failed", () -> activity.getString(R.string.froggee_firmware_upgrade_dfu_error_message).equals(info()));
	}

	/**
	 * Opens the demo sensor's firmware upgrade, waits for the offer, starts it and returns the DFU service's intent.
	 */
	private Intent startUpgrade() {
		clickStart();
		return waitForDfuStart();
	}

	private void clickStart() {
		FroggeeRadio.phoneReady(true);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000001", "1.0.0"));
		openDemoSensorSettings().getView().findViewById(R.id.froggee_update_firmware).performClick();
		page = waitForPage(FroggeeFirmwareUpgradeFragment.class);
		// The start button is only pressed once the page shows it is ready to update.
		waitFor("upgrade offered", () -> activity.getString(R.string.froggee_firmware_upgrade_ready_to_update_message).equals(info()));
		page.getView().findViewById(R.id.froggee_firmware_upgrade_button).performClick();
	}


	private String info() {
		return ((TextView) page.getView().findViewById(R.id.froggee_firmware_upgrade_info_text)).getText().toString();
	}

	private JsonObject demoSensor() {
		// Takes the first location key in the store, parses it as a long id, and returns that
		// location's first sensor; this relies on the demo sensor being that first entry.
		return server.store.get("sensor", Long.parseLong(server.store.get("locations").keySet().iterator().next())).values().iterator().next();
	}
}
