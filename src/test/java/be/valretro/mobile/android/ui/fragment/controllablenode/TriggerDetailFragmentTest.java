/*
 * Covers the trigger detail page. Starting from the Heater's page, a new trigger is refused with a
 * toast until it has an action, then again until it has an event type. It is then saved as a
 * Monday 07:05 schedule that switches the Heater on, and it shows checked on the Heater's page. A
 * second test renames the sunset trigger, sets an off duration, unlinks its Lamp and deletes it,
 * reading the server after each save.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.DayTypes;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;

import org.junit.Test;

public class TriggerDetailFragmentTest extends TriggersTest {
	@Test
	public void createsAScheduleTriggerForAPlugAfterRefusingOneWithoutActionOrEventType() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_plugs).performClick();
		ListView plugs = waitForPage(ControllableNodesFragment.class).getView().findViewById(R.id.fragment_controllable_nodes);
		waitFor("plugs listed", () -> plugs.getChildCount() == 2);
		// Row 1 is the Heater, the node whose id the saved trigger must carry.
		plugs.performItemClick(plugs.getChildAt(1), 1, 1);
		waitForPage(ControllableNodeDetailFragment.class).getView().findViewById(R.id.fragment_controllable_trigger_create).performClick();
		View detail = waitForPage(TriggerDetailFragment.class).getView();
		// With nothing set, the refusal names the missing action; only after switch-on is chosen
		// does the next refusal name the event type.
		menu(R.id.menu_save);
		assertEquals(activity.getString(R.string.trigger_save_fail_action), toast());
		detail.findViewById(R.id.fragment_trigger_switch_on).performClick();
		menu(R.id.menu_save);
		assertEquals(activity.getString(R.string.trigger_save_fail_event_type), toast());

		chooseType(TriggerType.SCHEDULER);
		View schedule = waitForPage(ScheduleFragment.class).getView();
		schedule.findViewById(R.id.fragment_schedule_days).performClick();
		// Item 4 of the days dialog yields DayTypes.MONDAY, as the saved day assertion checks.
		shadowOf(dialog()).clickOnItem(4);
		schedule.findViewById(R.id.fragment_schedule_time).performClick();
		waitFor("time picker", () -> dialog() instanceof TimePickerDialog);
		((TimePickerDialog) dialog()).updateTime(7, 5);
		// This confirms the picker with hour 7 and minute 5, which are stored as separate hour and
		// minute fields.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// Done returns to the type list, which is the page saveAs expects to start from.
		menu(R.id.menu_done);
		Trigger saved = saveAs("Heater at seven");

		assertEquals(TriggerType.SCHEDULER, saved.getType());
		assertEquals(PlugAction.ON, saved.getAction());
		assertEquals(DayTypes.MONDAY.getValue(), (int) saved.getDay());
		assertEquals(7, (int) saved.getHour());
		assertEquals(5, (int) saved.getMin());
		// The id is compared with the server's JSON for the node, via TriggersTest's node helper.
		assertEquals(node("Heater").get("controllableNodeId").getAsLong(), (long) saved.getControllableNodeIds().get(0));
		ViewGroup linked = waitForPage(ControllableNodeDetailFragment.class).getView().findViewById(R.id.fragment_controllable_trigger_list);
		// Two rows appear: the existing sunset trigger, and the new one at index 1, checked
		// because it was created from this plug.
		waitFor("2 triggers listed", () -> linked.getChildCount() == 2);
		assertEquals("Heater at seven", ((TextView) linked.getChildAt(1).findViewById(R.id.custom_checkbox_item_label)).getText().toString());
		assertTrue(((CustomCheckboxItem) linked.getChildAt(1)).isChecked());
	}

	@Test
	public void editsTheSunsetTriggerUnlinksItsLampAndDeletesIt() {
		loginAsDemo();
		ListView list = openTriggers(1);
		list.performItemClick(null, 0, 0);
		View detail = waitForPage(TriggerDetailFragment.class).getView();
		// The page title carries the trigger's current label.
		assertEquals("Lamp on at sunset", activity.getTitle().toString());
		fill(detail, R.id.fragment_trigger_name, "Lamp off at sunset");
		detail.findViewById(R.id.fragment_trigger_duration_off).performClick();
		// Item 1 of the duration dialog gives OFF_15MIN, as the check after the save shows.
		shadowOf(dialog()).clickOnItem(1);
		waitFor("duration chosen", () -> ((CustomCheckboxItem) detail.findViewById(R.id.fragment_trigger_duration_off)).isChecked());
		menu(R.id.menu_save);
		// Waiting for the list to return before reading the server makes the read come after the
		// save.
		listed(1);
		assertEquals(PlugAction.OFF_15MIN, trigger("Lamp off at sunset").getAction());

		listed(1).performItemClick(null, 0, 0);
		ViewGroup nodes = waitForPage(TriggerDetailFragment.class).getView().findViewById(R.id.fragment_trigger_controllable_node_list);
		waitFor("lamp listed", () -> nodes.getChildCount() == 1);
		assertEquals("Lamp", ((TextView) nodes.getChildAt(0).findViewById(R.id.custom_controllable_node_label)).getText().toString());
		// Removing the node row takes effect without pressing save: the list returns and the
		// trigger has no nodes left.
		nodes.getChildAt(0).findViewById(R.id.custom_controllable_node_delete).performClick();
		listed(1);
		assertTrue(trigger("Lamp off at sunset").getControllableNodeIds().isEmpty());

		listed(1).performItemClick(null, 0, 0);
		waitForPage(TriggerDetailFragment.class).getView().findViewById(R.id.fragment_trigger_delete_button).performClick();
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		listed(0);
		// trigger returns null rather than throwing when no label matches, which lets this test
		// confirm the deletion.
		assertNull(trigger("Lamp off at sunset"));
	}
}
