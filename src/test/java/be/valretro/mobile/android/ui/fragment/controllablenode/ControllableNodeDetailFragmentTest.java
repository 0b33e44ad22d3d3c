/*
 * Drives the plug detail page against the stub server using the PlugsTest helpers. The test
 * toggles the sunset trigger's link for each plug, renames the Lamp, and deletes the Heater
 * through a two-step confirmation. After each UI action it waits until the server's home control
 * shows the change, rather than asserting straight away.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;

import org.junit.Test;

public class ControllableNodeDetailFragmentTest extends PlugsTest {
	/**
	 * This is the trigger that starts linked to the Lamp and unlinked from the Heater, as the
	 * first checks of each plug show.
	 */
	private static final String SUNSET = "Lamp on at sunset";

	@Test
	public void renamesAPlugUnlinksAndLinksTheTriggerAndDeletesAPlugAfterUnlearning() {
		openPlugs();
		long lamp = node("Lamp").getControllableNodeId();
		View detail = open(0);
		CheckBox sunset = sunset(detail);
		assertTrue(sunset.isChecked());
		sunset.performClick();
		waitFor("lamp unlinked", () -> !trigger().getControllableNodeIds().contains(lamp));
		fill(detail, R.id.fragment_controllable_node_detail_name, "Desk lamp");
		// Leaving the page is what commits the typed name, which is then found on the server as
		// "Desk lamp".
		activity.onBackPressed();
		waitFor("lamp renamed", () -> node("Desk lamp") != null);

		// The Heater's id is read up front so the link checks can compare ids after the UI
		// changes.
		long heater = node("Heater").getControllableNodeId();
		detail = open(1);
		sunset = sunset(detail);
		assertFalse(sunset.isChecked());
		sunset.performClick();
		waitFor("heater linked", () -> trigger().getControllableNodeIds().contains(heater));
		sunset.performClick();
		waitFor("heater unlinked again", () -> !trigger().getControllableNodeIds().contains(heater));
		detail.findViewById(R.id.fragment_controllable_node_detail_delete_button).performClick();
		// The first confirmation sends UNLEARN to the plug. Only the second removes it, after
		// which the list page returns with just the renamed lamp.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitFor("unlearn sent", () -> node("Heater").getLastAction() == PlugAction.UNLEARN);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(ControllableNodesFragment.class);
		assertNull(node("Heater"));
		assertEquals(1, homeControl().getControllableNodes().size());
	}

	private View open(int row) {
		ListView list = waitForPage(ControllableNodesFragment.class).getView().findViewById(R.id.fragment_controllable_nodes);
		// The helper relies on the demo data's two rows, with the Lamp at row 0 and the Heater at
		// row 1.
		waitFor("plugs listed", () -> list.getChildCount() == 2);
		list.performItemClick(list.getChildAt(row), row, row);
		return waitForPage(ControllableNodeDetailFragment.class).getView();
	}

	private CheckBox sunset(View detail) {
		ViewGroup triggers = detail.findViewById(R.id.fragment_controllable_trigger_list);
		// A one-element array lets the lambda hand the found row out, because captured locals must
		// be effectively final.
		View[] row = new View[1];
		waitFor("trigger listed", () -> {
			for (int i = 0; i < triggers.getChildCount(); i++) {
				TextView label = triggers.getChildAt(i).findViewById(R.id.custom_checkbox_item_label);
				// Every row is scanned and the last match wins; the wait keeps polling until the
				// sunset row has been built.
				if (SUNSET.contentEquals(label.getText())) row[0] = triggers.getChildAt(i);
			}
			return row[0] != null;
		});
		return row[0].findViewById(R.id.custom_checkbox_item_checkbox);
	}

	private Trigger trigger() {
		// get() throws if no trigger has this label, so the sunset trigger must remain on the
		// server throughout the test.
		return homeControl().getTriggers().stream().filter(t -> SUNSET.equals(t.getLabel())).findFirst().get();
	}
}
