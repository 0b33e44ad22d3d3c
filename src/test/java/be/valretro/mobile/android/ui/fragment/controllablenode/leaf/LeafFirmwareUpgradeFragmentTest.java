/*
 * Drives the Leaf firmware upgrade screen through the running test app, from a listed Leaf to the
 * DFU service and back. offerUpgrade readies the phone and storage permissions, puts a Leaf on
 * firmware 1.0.0 in range, logs in, installs it as "Desk", then goes from the plugs list to its
 * detail page and on to the upgrade page until the start button shows. startUpgrade clicks that
 * button and returns the intent that started the DFU service. The tests then feed DFU broadcasts
 * through dfu() and check the progress bar, the dialog and, through firmware(), the version the
 * server stores.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;


import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodeDetailFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.PlugsTest;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DfuService;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.leaf.LeafRadio;
import be.valretro.stub.leaf.LeafSwitch;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LeafFirmwareUpgradeFragmentTest extends PlugsTest {
	/**
	 * Set by offerUpgrade; every test calls it first, so the assertions can read both fields.
	 */
	private LeafSwitch leaf;
	private LeafFirmwareUpgradeFragment page;

	@Test
	public void downloadsTheLatestFirmwareStartsDfuAndStoresTheVersionWhenItCompletes() throws Exception {
		Intent dfu = startUpgrade();

		assertEquals(leaf.device.getAddress(), dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
		// The file handed to DFU must hold exactly the server's leaf-1.2.0.zip bytes, which shows
		// the page downloaded the latest firmware rather than passing some other file.
		assertArrayEquals(server.files.get("leaf-1.2.0.zip"), Files.readAllBytes(Paths.get(dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH))));
		dfu(leaf.device.getAddress(), DfuBaseService.BROADCAST_PROGRESS, 42);
		assertEquals(42, ((ProgressBar) page.getView().findViewById(R.id.leaf_firmware_upgrade_progressbar)).getProgress());
		// PROGRESS_COMPLETED ends the upgrade, and the completion dialog names the version that
		// was installed.
		dfu(leaf.device.getAddress(), DfuBaseService.BROADCAST_PROGRESS, DfuBaseService.PROGRESS_COMPLETED);
		assertEquals(activity.getString(R.string.dialog_leaf_firmware_upgrade_installation_complete_message, "1.2.0"), shadowOf(dialog()).getMessage().toString());
		// The version reaches the server after the dialog shows, so this polls instead of
		// asserting once; firmware() wraps IOException so it can be called inside the lambda.
		waitFor("firmware version stored", () -> "1.2.0".equals(firmware()));
	}

	@Test
	public void aDfuErrorIsShownAndKeepsTheVersion() {
		startUpgrade();

		dfu(leaf.device.getAddress(), DfuBaseService.BROADCAST_ERROR, DfuBaseService.ERROR_DEVICE_DISCONNECTED);

		assertEquals(activity.getString(R.string.dialog_leaf_firmware_upgrade_dfu_upgrade_error_message), shadowOf(dialog()).getMessage().toString());
		// After a DFU error the activation record must still have no firmware, whether the field
		// is missing or JSON null.
		assertNull(firmware());
	}

	@Test
	public void aFailedDownloadIsShownAndInstallsNoEarlierFile() throws Exception {
		View start = offerUpgrade();
		// Leaves a valid zip from an earlier download under the app's file name, then removes the
		// server copy so this download fails; the test checks that the leftover file does not
		// reach DFU.
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "firmwareLeafUpdateFile.zip").toPath(), server.files.get("leaf-1.2.0.zip"));
		server.files.remove("leaf-1.2.0.zip");
		start.performClick();

		assertEquals(activity.getString(R.string.dialog_leaf_firmware_upgrade_api_error_message), shadowOf(dialog()).getMessage().toString());
		// Passes only if no started service names DfuService as its component class.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
				.noneMatch(i -> DfuService.class.getName().equals(i.getComponent().getClassName())));
	}

	/**
	 * Opens the firmware upgrade of an installed Leaf, waits for the offer, starts it and returns the DFU service's
	 * intent.
	 */
	private Intent startUpgrade() {
		offerUpgrade().performClick();
		return waitForDfuStart();
	}

	/**
	 * Opens the firmware upgrade of an installed Leaf, waits for the offer and returns its start button.
	 */
	private View offerUpgrade() {
		FroggeeRadio.phoneReady(true);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		leaf = LeafRadio.inRange(new LeafSwitch("3000000044", "1.0.0"));
		loginAsDemo();
		leafInstalled(leaf.serial, "Desk");
		ListView list = plugs().getView().findViewById(R.id.fragment_controllable_nodes);
		// Three rows are awaited, and the click at position 2 picks the third row, which the test
		// takes to be the Leaf it installed.
		waitFor("leaf listed", () -> list.getChildCount() == 3);
		list.performItemClick(list.getChildAt(2), 2, 2);
		View detail = waitForPage(ControllableNodeDetailFragment.class).getView();
		detail.findViewById(R.id.fragment_controllable_node_detail_firmwareupdate).performClick();
		page = waitForPage(LeafFirmwareUpgradeFragment.class);
		View start = page.getView().findViewById(R.id.leaf_firmware_upgrade_button);
		// The offer arrives asynchronously, so the button is returned only once it is visible; a
		// click before that would test nothing.
		waitFor("upgrade offered", () -> start.getVisibility() == View.VISIBLE);
		return start;
	}


	private String firmware() {
		try {
			// Reads the Leaf's activation record for the current service location and serial, and
			// takes its "firmware" field.
			JsonElement f = serverGet("monitoractivation/" + GlobalState.getServiceLocation().getId() + "/" + leaf.serial).getAsJsonObject().get("firmware");
			// A missing field and a JSON null both come back as null, so callers compare against a
			// single "no version" value.
			return f == null || f.isJsonNull() ? null : f.getAsString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
