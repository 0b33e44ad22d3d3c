/*
 * Adds a meter reading and checks that it is saved, listed and deleted. The test opens the
 * readings list from the settings page and starts a new reading. It photographs the first dial
 * through the add dialog and types its value on the photo page, then types the second dial's value
 * directly and saves. It then checks the listed total, the values stored in order, the deviation
 * row built from the earlier reading and the consumption since, and the source of the saved
 * picture. Finally it swipes the last row away. `texts` collects row texts for these checks, and
 * `swipeRight` drags a row off the list.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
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

import java.io.IOException;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EnergyReadingsFragmentTest extends AppTest {
	@Test
	public void readingOfTheDialsWithAPhotoIsSavedListedAndDeleted() throws IOException {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_meter_readings).performClick();
		long home = GlobalState.getServiceLocation().getId();
		// The camera is set up before the dialog's take-picture action is used; `takePhoto` then
		// completes the capture.
		installCamera();
		waitForPage(EnergyReadingsFragment.class).getView().findViewById(R.id.energy_readings_add).performClick();

		RecyclerView dials = waitForPage(MeterReadingPictures.class).getView().findViewById(R.id.configuration_options);
		// The page lists three rows before any value is entered.
		waitFor("two dials and solar", () -> dials.getAdapter().getItemCount() == 3);
		row(dials, 0).findViewById(R.id.picture_image).performClick();
		waitFor("add dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
		((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.action_take_picture).performClick();
		takePhoto();
		View photo = waitForPage(MeterReadingsPicture.class).getView();
		((TextView) photo.findViewById(R.id.readingValue)).setText("12000");
		photo.findViewById(R.id.readingNext).performClick();

		View pictures = waitForPage(MeterReadingPictures.class).getView();
		RecyclerView filled = pictures.findViewById(R.id.configuration_options);
		waitFor("dial 1 filled", () -> ((EditText) row(filled, 0).findViewById(R.id.meter_reading)).getText().toString().equals("12000"));
		((EditText) row(filled, 1).findViewById(R.id.meter_reading)).setText("400.5");
		pictures.findViewById(R.id.install_next).performClick();

		RecyclerView list = waitForPage(EnergyReadingsFragment.class).getView().findViewById(R.id.fragment_meter_readings_expandable_list);
		// The list shows the two dials summed: 12000 + 400.5 = 12,400.5, with grouping, followed
		// by the unit.
		waitFor("new reading listed", () -> texts(list).contains("12,400.5 " + activity.getString(R.string.consumption_unit_placeholder)));
		List<Double> saved = new ArrayList<>();
		server.store.get("meterreading", home).values().forEach(r -> saved.add(r.get("readingValue").getAsDouble()));
		// The store keeps the seeded reading first and the new one second, and the assertion
		// depends on that order.
		assertEquals(List.of(12345.6, 12400.5), saved);
		// the new reading's deviation from the index calculated from the one before and the consumption since, paired newest first
		long since = server.store.get("meterreading", home).values().iterator().next().get("timestamp").getAsLong();
		// Expected index = 12345.6 + consumption since then / 1000, and deviation = 12400.5 −
		// expected. For example, 40,000 of consumption gives an expected 12385.6 and a deviation
		// of 14.9.
		double deviation = 12400.5 - (12345.6 + server.store.get("reading", home).values().stream().filter(r -> r.get("time").getAsLong() >= since)
				.mapToDouble(r -> r.get("consumption").getAsDouble()).reduce(0, Double::sum) / 1000);
		NumberFormat percent = NumberFormat.getNumberInstance();
		percent.setMaximumFractionDigits(2);
		// The list grows to four rows once the deviation row has been added.
		waitFor("deviation", () -> list.getAdapter().getItemCount() == 4);
		// Builds the expected first row: the sign, the rounded absolute deviation, " kWh / ", then
		// the deviation as a percentage of the 54.9 step between readings, with up to two
		// decimals. A deviation of 14.9 gives "+15 kWh / 27.14%".
		assertEquals((deviation >= 0 ? "+" : "-") + NumberFormat.getIntegerInstance().format(Math.abs(deviation)) + " kWh / " + percent.format(deviation / (12400.5 - 12345.6) * 100) + "%",
				texts(list).get(0));
		JsonObject picture = server.store.get("picture", home).values().iterator().next();
		// The only stored picture must have been saved with "DIAL" as its source.
		assertEquals("DIAL", picture.get("source").getAsString());

		int last = list.getAdapter().getItemCount() - 1;
		swipeRight(list, row(list, last));
		// Deleting one reading leaves one stored reading and a single list row, so the deviation
		// row disappears too.
		waitFor("deleted", () -> server.store.get("meterreading", home).size() == 1 && list.getAdapter().getItemCount() == 1);
	}

	/**
	 * Collects each adapter position's message text through `row`, and adds null for a row without
	 * that text view.
	 */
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
		// Moves from x=5 in steps of a tenth of the width until the width is passed. With a width
		// of 1000, the moves are at x=5, 105, up to 905, timed at `x / 10` ms. The width must be
		// at least 10 for the step to be positive.
		for (int x = 5; x <= list.getWidth(); x += list.getWidth() / 10) {
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + x / 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// Lifts the finger at the full width after 200 ms, then runs the looper for a second so
		// the swipe's removal can complete.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
