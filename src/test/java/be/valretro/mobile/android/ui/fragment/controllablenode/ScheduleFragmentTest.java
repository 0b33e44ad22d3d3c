/*
 * Opens a new schedule trigger and checks the sublabels for days and time. A fresh schedule reads
 * "Every day". Picked times show in 12-hour form under the starting locale and in 24-hour form
 * once the default becomes Dutch (Belgium). Choosing the weekend then shows up on the scheduler
 * row of the event types, joined to the time by " - ".
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.TriggerType;

import java.util.Locale;

import org.junit.Test;

public class ScheduleFragmentTest extends TriggersTest {
	@Test
	public void aNewScheduleStartsEveryDayAndShowsTimesInTheLocalesFormAndTheChosenDays() {
		loginAsDemo();
		openTriggers(1);
		addTrigger();
		chooseType(TriggerType.SCHEDULER);
		View schedule = waitForPage(ScheduleFragment.class).getView();
		assertEquals("Every day", sub(schedule, R.id.fragment_schedule_days));
		// Hour 0 shows as 12 AM and hour 12 as 12 PM; hour 15 becomes 3 PM.
		assertEquals("12:05 AM", pickTime(schedule, 0, 5));
		assertEquals("12:00 PM", pickTime(schedule, 12, 0));
		assertEquals("3:07 PM", pickTime(schedule, 15, 7));
		// The default locale changes mid-test, and everything formatted afterwards, including the
		// type row's sublabel, uses the 24-hour form.
		Locale.setDefault(new Locale("nl", "BE"));
		assertEquals("15:07", pickTime(schedule, 15, 7));
		schedule.findViewById(R.id.fragment_schedule_days).performClick();
		// Item 2 of the days dialog is the weekend choice, as the wait on dialog_day_weekend
		// confirms.
		shadowOf(dialog()).clickOnItem(2);
		waitFor("weekend chosen", () -> activity.getString(R.string.dialog_day_weekend).equals(sub(schedule, R.id.fragment_schedule_days)));

		menu(R.id.menu_done);
		ListView types = waitForPage(TriggerTypeFragment.class).getView().findViewById(R.id.fragment_trigger_type_list);
		// Rows of the type list follow the order of getAcceptedTriggerTypes, so that index finds
		// the scheduler row.
		View row = types.getChildAt(TriggerType.getAcceptedTriggerTypes().indexOf(TriggerType.SCHEDULER));
		assertEquals(activity.getString(R.string.dialog_day_weekend) + " - 15:07", ((TextView) row.findViewById(R.id.item_trigger_sublabel)).getText().toString());
	}

	private String pickTime(View schedule, int hour, int minute) {
		schedule.findViewById(R.id.fragment_schedule_time).performClick();
		// Waiting for a showing TimePickerDialog keeps the helper from casting some other dialog
		// that is still current.
		waitFor("time picker", () -> dialog() instanceof TimePickerDialog && dialog().isShowing());
		((TimePickerDialog) dialog()).updateTime(hour, minute);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		return sub(schedule, R.id.fragment_schedule_time);
	}

	private static String sub(View page, int id) {
		// Each setting is a dual-line custom view whose sublabel holds the chosen value.
		return ((TextView) page.findViewById(id).findViewById(R.id.custom_dual_sublabel)).getText().toString();
	}
}
