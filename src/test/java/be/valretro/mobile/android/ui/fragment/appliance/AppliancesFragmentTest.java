/*
 * Checks the appliances list page: the text each row shows, creating an appliance with its default
 * name, hiding and showing one, and how appliances are grouped by status, ordered within groups
 * and kept expanded when the page opens again. Group contents are read from the adapter's
 * Appliance objects, so they don't depend on which rows are on screen.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AppliancesFragmentTest extends ApplianceTest {

	private List<String> labels(int group) {
		ExpandableListAdapter adapter = list().getExpandableListAdapter();
		List<String> labels = new ArrayList<>();
		// Reading labels from the adapter also covers the children of collapsed groups; each child
		// must be an Appliance for the cast.
		for (int i = 0; i < adapter.getChildrenCount(group); i++) labels.add(((Appliance) adapter.getChild(group, i)).getLabel());
		return labels;
	}

	private void clickGroup(int group) {
		// The group's packed position becomes a flat position, and subtracting the first visible
		// position turns it into a child index, which only works while the group header is on
		// screen.
		int position = list().getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
		// The group index is passed as the item id.
		list().performItemClick(list().getChildAt(position - list().getFirstVisiblePosition()), position, group);
	}

	@Test
	public void listShowsTheAppliancesWithLiveChannelPower() {
		server.install(home(), server.store.get("monitors").get("5020000003"));
		addAppliance("Heat pump", ApplianceStatus.CHANNEL_APPLIANCE, 2, 1500);
		openAppliances();

		// The kettle shows Training instead of a power, while the heat pump's 1500 W event is
		// shown as 1,500 W once live power arrives.
		assertEquals("Training", value("Kettle"));
		waitFor("live power", () -> value("Heat pump").equals("1,500 W"));
	}

	@Test
	public void createWithTheDefaultName() {
		// Manual learning is stored as on before the page opens.
		DataContext.storeManualLearning(true);
		openAppliances();
		// Waiting for the kettle row means the list has loaded before add is pressed.
		row("Kettle");
		activity.getOptionsMenu().performIdentifierAction(R.id.menu_add, 0);
		CustomEditItem label = waitForPage(ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_label);
		assertEquals("New appliance 4", label.getLabel());
		// An empty label at save must fall back to the default name rather than be stored empty.
		label.setLabel("");
		save();

		assertEquals("Training", value("New appliance 4"));
		// An appliance made here is stored with the USER_CREATED status.
		assertEquals(ApplianceStatus.USER_CREATED.getValue(), stored("New appliance 4").get("status").getAsInt());
	}

	@Test
	public void hideAndShowAnAppliance() {
		addAppliance("Dryer", ApplianceStatus.RECOGNIZED, -1, 2500);
		openAppliances();
		// The hide item toggles: the first click hides the dryer and the second, from the hidden
		// group's row, shows it again.
		open("Dryer", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_hide).performClick();
		save();

		// Hidden appliances sit in group 4, which starts collapsed, so it is clicked open before
		// the dryer's row can be found.
		waitFor("hidden", () -> page() instanceof AppliancesFragment && labels(4).contains("Dryer"));
		clickGroup(4);
		open("Dryer", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_hide).performClick();
		// Before the second save the server still has the dryer hidden, so only saving sends the
		// change.
		assertTrue(stored("Dryer").get("hideAppliance").getAsBoolean());
		save();

		waitFor("shown", () -> page() instanceof AppliancesFragment && labels(2).contains("Dryer"));
		assertFalse(stored("Dryer").get("hideAppliance").getAsBoolean());
		// Showing it again keeps the RECOGNIZED status it had, which puts it back in group 2.
		assertEquals(ApplianceStatus.RECOGNIZED.getValue(), stored("Dryer").get("status").getAsInt());
	}

	@Test
	public void groupsByStatusSortsAndKeepsGroupsOpen() {
		server.install(home(), server.store.get("monitors").get("5020000003"));
		addAppliance("Heat pump", ApplianceStatus.CHANNEL_APPLIANCE, 2, 1500);
		addAppliance("Boiler", ApplianceStatus.CHANNEL_APPLIANCE, 3, 2000);
		addAppliance("dryer", ApplianceStatus.RECOGNIZED, -1, 2500);
		addAppliance("Airco", ApplianceStatus.DISCOVERED, -1, 900);
		addAppliance("Unknown 2", ApplianceStatus.UNRECOGNIZED, -1, 40);
		addAppliance("unknown 1", ApplianceStatus.UNRECOGNIZED, -1, 30);
		addAppliance("Old fridge", ApplianceStatus.RECOGNIZED, -1, 100).addProperty("hideAppliance", true);
		openAppliances();

		// Rows in a group are ordered by label ignoring case, so dryer falls between Airco and
		// Fridge and unknown 1 comes before Unknown 2; group 2 gathers RECOGNIZED and DISCOVERED
		// appliances, and the hidden Old fridge goes to group 4.
		waitFor("live power", () -> labels(1).equals(List.of("Boiler", "Heat pump")));
		assertEquals(List.of("Kettle", "TV", "Washing machine"), labels(0));
		assertEquals(List.of("Airco", "dryer", "Fridge"), labels(2));
		assertEquals(List.of("unknown 1", "Unknown 2"), labels(3));
		assertEquals(List.of("Old fridge"), labels(4));
		// The hidden group starts collapsed.
		assertFalse(list().isGroupExpanded(4));

		clickGroup(2);
		clickGroup(4);
		// The current page is kept so the wait can tell a new appliances page from the old one.
		Object first = page();
		activity.findViewById(R.id.menu_item_appliances).performClick();
		// labels(4).size() == 1 makes sure the new page's list has filled before expansion is
		// checked.
		waitFor("reloaded", () -> page() != first && page() instanceof AppliancesFragment && page().isResumed() && labels(4).size() == 1);
		// Groups 2 and 4, opened before leaving, come back open, and group 3, never clicked, comes
		// back closed.
		assertTrue(list().isGroupExpanded(2) && list().isGroupExpanded(4));
		assertFalse(list().isGroupExpanded(3));
	}
}
