/*
 * Tests the installation pictures page reached from the settings: one tile per picture type, a
 * photo added from the camera or the library, upload when Next is pressed, and deletion. The first
 * test follows two photos to the server's picture records and files, then deletes one from the
 * reloaded page. The second starts from pictures already on the server and deletes a photo that
 * exists only on the phone. Each picture action goes through the bottom sheet shown by the dialog
 * fragment tagged "dialog".
 */
package be.valretro.mobile.android.ui.fragment.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.ValretroSettingsFragment;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class InstallationPicturesTest extends AppTest {
	@Test
	public void photoFromCameraAndLibraryAreUploadedRecordedAndDeleted() throws IOException {
		ValretroSettingsFragment settings = openValretroSettings();
		long home = GlobalState.getServiceLocation().getId();
		installCamera();
		settings.getView().findViewById(R.id.fragment_connection_installation_pictures).performClick();
		RecyclerView tiles = waitForPage(InstallationPictures.class).getView().findViewById(R.id.configuration_options);
		// With no pictures the page shows one tile per type, four in all.
		waitFor("empty tiles", () -> tiles.getAdapter().getItemCount() == 4);

		clickItem(tiles, 0);
		bottomSheet().findViewById(R.id.action_take_picture).performClick();
		takePhoto();
		// A tile's label is the type's name, followed by index/count once the tile holds a
		// picture.
		waitFor("camera photo", () -> label(tiles, 0).equals(activity.getString(R.string.installation_pictures_overview) + " 1/1"));
		clickItem(tiles, 1);
		bottomSheet().findViewById(R.id.action_upload_picture).performClick();
		pickFromLibrary("fusebox.jpg");
		waitFor("library photo", () -> label(tiles, 1).equals(activity.getString(R.string.installation_pictures_fusebox) + " 1/1"));

		// Next uploads the pictures and returns to the settings.
		waitForPage(InstallationPictures.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(ValretroSettingsFragment.class);
		List<String> sources = new ArrayList<>();
		for (JsonObject picture : server.store.get("picture", home).values()) {
			sources.add(picture.get("source").getAsString());
			// fileName is a URL, and dropping everything up to "/imageserver/" leaves the key the
			// server files it under, e.g. ".../imageserver/7/a.jpg" gives "7/a.jpg".
			assertTrue(server.files.containsKey(picture.get("fileName").getAsString().replaceAll(".*/imageserver/", "")));
		}
		// One record per uploaded photo, in the order they were added, each tagged with its tile's
		// type.
		assertEquals(List.of("OVERVIEW", "FUSEBOX"), sources);

		waitForPage(ValretroSettingsFragment.class).getView().findViewById(R.id.fragment_connection_installation_pictures).performClick();
		RecyclerView online = waitForPage(InstallationPictures.class).getView().findViewById(R.id.configuration_options);
		// Opened again, the tiles are built from the server, so the first tile shows the uploaded
		// photo.
		waitFor("online tiles", () -> online.getAdapter().getItemCount() == 4 && label(online, 0).endsWith(" 1/1"));
		clickItem(online, 0);
		bottomSheet().findViewById(R.id.action_delete_picture).performClick();
		waitFor("deleted", () -> label(online, 0).equals(activity.getString(R.string.installation_pictures_overview)));
		// Deleting the uploaded photo removes its record and leaves the fusebox one.
		assertEquals(1, server.store.get("picture", home).size());
	}

	@Test
	public void tilesGroupPicturesByTypeAndALocalPictureIsDroppedWithoutTheServer() throws IOException {
		ValretroSettingsFragment settings = openValretroSettings();
		long home = GlobalState.getServiceLocation().getId();
		// Seeds three pictures straight into the server store, one per source name.
		for (String source : new String[]{"FUXEBOX", "RATES", "FUSEBOX"}) {
			JsonObject picture = new JsonObject();
			picture.addProperty("fileName", server.url() + "imageserver/" + home + "/" + source + ".jpg");
			picture.addProperty("source", source);
			server.store.add(server.store.get("picture", home), "imageId", picture);
		}
		installCamera();
		settings.getView().findViewById(R.id.fragment_connection_installation_pictures).performClick();
		RecyclerView tiles = waitForPage(InstallationPictures.class).getView().findViewById(R.id.configuration_options);
		// Three server pictures give five tiles. Two fusebox pictures get their own tiles,
		// numbered 1/2 and 2/2, while overview, clamps and dial keep a single tile with no number.
		waitFor("tiles", () -> tiles.getAdapter().getItemCount() == 5);
		String fusebox = activity.getString(R.string.installation_pictures_fusebox), clamps = activity.getString(R.string.installation_pictures_clamps);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			labels.add(label(tiles, i));
		}
		assertEquals(List.of(activity.getString(R.string.installation_pictures_overview), fusebox + " 1/2", fusebox + " 2/2", clamps,
				activity.getString(R.string.installation_pictures_dial)), labels);

		// A photo picked for the clamps tile stays on the phone, since Next is never pressed.
		clickItem(tiles, 3);
		bottomSheet().findViewById(R.id.action_upload_picture).performClick();
		pickFromLibrary("clamps.jpg");
		waitFor("local photo", () -> label(tiles, 3).equals(clamps + " 1/1"));
		clickItem(tiles, 3);
		bottomSheet().findViewById(R.id.action_delete_picture).performClick();
		waitFor("local photo dropped", () -> label(tiles, 3).equals(clamps));
		// Deleting that local photo leaves the three server pictures as they were.
		assertEquals(3, server.store.get("picture", home).size());
	}

	/** Answers the picture chooser with a photo from the library. */
	private void pickFromLibrary(String name) throws IOException {
		// Writes a JPEG into the app's cache. It then answers the last activity started for a
		// result with RESULT_OK and that file's URI.
		File chosen = new File(activity.getCacheDir(), name);
		try (OutputStream out = new FileOutputStream(chosen)) {
			out.write(jpeg());
		}
		shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
	}

	private Dialog bottomSheet() {
		// Waits for both the fragment and its Dialog, because the fragment can be found before it
		// has created its dialog.
		waitFor("dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null
				&& ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog() != null);
		return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
	}

	private String label(RecyclerView tiles, int position) {
		// Reads the text of the picture tile at that position.
		return ((TextView) row(tiles, position).findViewById(R.id.picture_text)).getText().toString();
	}
}
