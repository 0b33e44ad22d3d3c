package be.valretro.mobile.android.ui.fragment.meter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class EnergyReadingsFragmentTest extends AppTest {
	@Test
	public void readingOfTheDialsWithAPhotoIsSavedListedAndDeleted() throws IOException {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_meter_readings).performClick();
		long home = GlobalState.getServiceLocation().getId();
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "camera.app";
		camera.activityInfo.name = "camera.app.Capture";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		while (shadowOf(activity).getNextStartedActivityForResult() != null) {
		}
		waitForPage(EnergyReadingsFragment.class).getView().findViewById(R.id.energy_readings_add).performClick();

		RecyclerView dials = waitForPage(MeterReadingPictures.class).getView().findViewById(R.id.configuration_options);
		waitFor("two dials and solar", () -> dials.getAdapter().getItemCount() == 3);
		row(dials, 0).findViewById(R.id.picture_image).performClick();
		waitFor("add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
		((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.action_take_picture).performClick();
		ShadowActivity.IntentForResult[] capture = new ShadowActivity.IntentForResult[1];
		waitFor("camera", () -> (capture[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		try (OutputStream out = activity.getContentResolver().openOutputStream(capture[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
			out.write(jpeg.toByteArray());
		}
		shadowOf(activity).receiveResult(capture[0].intent, Activity.RESULT_OK, null);
		View photo = waitForPage(MeterReadingsPicture.class).getView();
		((TextView) photo.findViewById(R.id.readingValue)).setText("12000");
		photo.findViewById(R.id.readingNext).performClick();

		View pictures = waitForPage(MeterReadingPictures.class).getView();
		RecyclerView filled = pictures.findViewById(R.id.configuration_options);
		waitFor("dial 1 filled", () -> ((EditText) row(filled, 0).findViewById(R.id.meter_reading)).getText().toString().equals("12000"));
		((EditText) row(filled, 1).findViewById(R.id.meter_reading)).setText("400.5");
		pictures.findViewById(R.id.install_next).performClick();

		RecyclerView list = waitForPage(EnergyReadingsFragment.class).getView().findViewById(R.id.fragment_meter_readings_expandable_list);
		waitFor("new reading listed", () -> texts(list).contains("12,400.5 " + activity.getString(R.string.consumption_unit_placeholder)));
		List<Double> saved = new ArrayList<>();
		server.store.get("meterreading", home).values().forEach(r -> saved.add(r.get("readingValue").getAsDouble()));
		assertEquals(List.of(12345.6, 12400.5), saved);
		JsonObject picture = server.store.get("picture", home).values().iterator().next();
		assertEquals("DIAL", picture.get("source").getAsString());

		int last = list.getAdapter().getItemCount() - 1;
		swipeRight(list, row(list, last));
		waitFor("deleted", () -> server.store.get("meterreading", home).size() == 1 && list.getAdapter().getItemCount() == 1);
	}

	private List<String> texts(RecyclerView list) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			TextView text = row(list, i).findViewById(R.id.item_message_text);
			texts.add(text == null ? null : text.getText().toString());
		}
		return texts;
	}

	/** Swipes the row to the right off the list, as a finger would. */
	static void swipeRight(RecyclerView list, View row) {
		long down = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, y, 0));
		for (int x = 5; x <= list.getWidth(); x += list.getWidth() / 10) {
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + x / 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
