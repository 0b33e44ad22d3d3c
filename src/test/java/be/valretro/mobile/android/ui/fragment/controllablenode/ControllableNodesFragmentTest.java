/*
 * Exercises the plugs list page end to end. It switches the Lamp on from its row, switches every
 * plug off with one button, turns vacation mode on, and checks that the buy button starts a view
 * intent for the shop link. Each step is confirmed on the server through PlugsTest's node and
 * homeControl helpers.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.VacationMode;

import org.junit.Test;

public class ControllableNodesFragmentTest extends PlugsTest {
	@Test
	public void switchesAPlugOnThenAllOffSetsVacationModeAndOpensTheShop() {
		View page = openPlugs().getView();
		ListView list = page.findViewById(R.id.fragment_controllable_nodes);
		waitFor("plugs listed", () -> list.getChildCount() == 2);
		View lamp = list.getChildAt(0);
		assertEquals("Lamp", ((TextView) lamp.findViewById(R.id.item_controllable_node_home_label)).getText().toString());
		// The Lamp starts off in the demo data, so its off button is the selected one.
		assertTrue(lamp.findViewById(R.id.item_controllable_node_home_off).isSelected());

		lamp.findViewById(R.id.item_controllable_node_home_on).performClick();
		// The row is looked up again instead of reusing lamp, so the check still sees a row the
		// list has rebuilt.
		waitFor("lamp on", () -> list.getChildAt(0).findViewById(R.id.item_controllable_node_home_on).isSelected());
		waitFor("lamp switched on", () -> node("Lamp").getLastAction() == PlugAction.ON);

		page.findViewById(R.id.fragment_controllable_nodes_switch_all).performClick();
		// A single button press must leave both plugs with OFF as their last action.
		waitFor("all off", () -> node("Lamp").getLastAction() == PlugAction.OFF && node("Heater").getLastAction() == PlugAction.OFF);

		page.findViewById(R.id.fragment_controllable_nodes_vacation_mode).findViewById(R.id.custom_switch_switch).performClick();
		waitFor("vacation mode", () -> homeControl().getMode() == VacationMode.HOLIDAY.getValue());

		page.findViewById(R.id.fragment_controllable_nodes_buy).performClick();
		// The condition always holds; the line is there only for the waiting step it runs before
		// the started activity is read.
		waitFor("shop opened", () -> true);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		// The expected URI comes from ValretroLinks, so the test follows whatever link the app
		// builds.
		assertEquals(ValretroLinks.getBuyLink(activity), shop.getDataString());
	}
}
