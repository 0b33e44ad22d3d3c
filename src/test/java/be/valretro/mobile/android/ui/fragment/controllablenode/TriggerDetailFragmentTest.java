package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.DayTypes;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import org.junit.Test;

public class TriggerDetailFragmentTest extends TriggersTest {
	@Test
	public void createsAScheduleTriggerAfterRefusingOneWithoutActionOrEventType() {
		loginAsDemo();
		openTriggers(1);
		View detail = addTrigger().getView();
		menu(R.id.menu_save);
		assertEquals(activity.getString(R.string.trigger_save_fail_action), toast());
		detail.findViewById(R.id.fragment_trigger_switch_on).performClick();
		menu(R.id.menu_save);
		assertEquals(activity.getString(R.string.trigger_save_fail_event_type), toast());

		detail.findViewById(R.id.fragment_trigger_event_type).performClick();
		ListView types = waitForPage(TriggerTypeFragment.class).getView().findViewById(R.id.fragment_trigger_type_list);
		types.performItemClick(null, TriggerType.getAcceptedTriggerTypes().indexOf(TriggerType.SCHEDULER), 0);
		View schedule = waitForPage(ScheduleFragment.class).getView();
		schedule.findViewById(R.id.fragment_schedule_days).performClick();
		shadowOf(dialog()).clickOnItem(4);
		schedule.findViewById(R.id.fragment_schedule_time).performClick();
		waitFor("time picker", () -> dialog() instanceof TimePickerDialog);
		((TimePickerDialog) dialog()).updateTime(7, 5);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		menu(R.id.menu_done);
		waitForPage(TriggerTypeFragment.class);
		menu(R.id.menu_done);
		detail = waitForPage(TriggerDetailFragment.class).getView();
		fill(detail, R.id.fragment_trigger_name, "Heater at seven");
		menu(R.id.menu_save);

		openTriggers(2);
		Trigger saved = trigger("Heater at seven");
		triggers().forEach(t -> System.out.println("TRIG " + t.getLabel() + " " + t.getType() + " " + t.getDay()));
		assertEquals(TriggerType.SCHEDULER, saved.getType());
		assertEquals(PlugAction.ON, saved.getAction());
		assertEquals(DayTypes.MONDAY.getValue(), (int) saved.getDay());
		assertEquals(7, (int) saved.getHour());
		assertEquals(5, (int) saved.getMin());
	}
}
