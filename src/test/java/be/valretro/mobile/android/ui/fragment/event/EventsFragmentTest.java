/*
 * Checks the events page against the server's recentevents for the demo location. The rows must
 * list the labels of the first 100 events in order, and the Lamp row must show its power text.
 * Tapping Lamp must open the plug detail page, and tapping another row must open the estimation
 * page for that appliance. The test waits for the page's home control data before tapping, and
 * reopens the events page after going back.
 */
package be.valretro.mobile.android.ui.fragment.event;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodeDetailFragment;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class EventsFragmentTest extends AppTest {
	@Test
	public void listsTheRecentEventsAndOpensAPlugOrAnAppliance() throws Exception {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_events).performClick();
		EventsFragment page = waitForPage(EventsFragment.class);
		waitFor("events", () -> page.mEventList.getAdapter().getCount() > 0);

		JsonArray events = serverGet("servicelocation/" + GlobalState.getServiceLocation().getId() + "/recentevents").getAsJsonArray();
		List<String> expected = new ArrayList<>(), shown = new ArrayList<>();
		// Exactly 100 labels are expected, so the page must show the first 100 events and no more.
		for (int i = 0; i < 100; i++) expected.add(events.get(i).getAsJsonObject().get("label").getAsString());
		ListAdapter adapter = page.mEventList.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) shown.add(text(adapter, i, R.id.item_event_appliance));
		assertEquals(expected, shown);
		int lamp = shown.indexOf("Lamp");
		// The Lamp row's power text is the plug_event_item_enabled string formatted with 60.
		assertEquals(activity.getString(R.string.plug_event_item_enabled, 60L), text(adapter, lamp, R.id.item_event_actual_power));

		// the plugs arrive by their own request, as the page's comment says: a user's tap comes after them
		waitFor("plugs", () -> ReflectionHelpers.getField(page, "mHomeControl") != null);
		// The tap goes to the plug detail page only because the plugs were loaded just before.
		page.mEventList.performItemClick(null, lamp, lamp);
		ControllableNodeDetailFragment plug = waitForPage(ControllableNodeDetailFragment.class);
		assertEquals("Lamp", ((ControllableNode) plug.getArguments().getParcelable("EXTRA_CONTROLLABLE_NODE")).getLabel());

		activity.onBackPressed();
		// Going back builds the events page again, so its list is awaited anew.
		EventsFragment again = waitForPage(EventsFragment.class);
		waitFor("events", () -> again.mEventList.getAdapter().getCount() > 0);
		// Takes row 0, or row 1 if Lamp is at row 0, so the tap lands on a row other than the
		// plug; the test relies on that row being an appliance.
		int appliance = lamp == 0 ? 1 : 0;
		again.mEventList.performItemClick(null, appliance, appliance);
		EstimationFragment estimation = waitForPage(EstimationFragment.class);
		assertEquals(shown.get(appliance), ((Appliance) estimation.getArguments().getParcelable("EXTRA_APPLIANCE")).getLabel());
	}

	private String text(ListAdapter adapter, int position, int id) {
		// Builds a fresh row with no recycled view and no parent, so the text comes from the
		// adapter's data alone.
		return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
	}
}
