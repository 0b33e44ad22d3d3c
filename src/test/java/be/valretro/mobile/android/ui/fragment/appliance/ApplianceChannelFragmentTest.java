/*
 * Installs a stored monitor on the home location, adds a channel appliance on channel 2 drawing
 * 1500 W, and checks that its consumption page shows a group for it with a total other than zero.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceStatus;

import org.junit.Test;

public class ApplianceChannelFragmentTest extends ApplianceTest {
	@Test
	public void channelApplianceShowsItsGraphAndUse() {
		server.install(home(), server.store.get("monitors").get("5020000003"));
		addAppliance("Heat pump", ApplianceStatus.CHANNEL_APPLIANCE, 2, 1500);
		openAppliances();
		View graph = open("Heat pump", ApplianceChannelFragment.class).getView();
		ExpandableListView details = graph.findViewById(R.id.fragment_consumtion_Exp_lv);
		// The graph is ready once the timeline grid shows and the spinner layout is gone, and
		// reading the details earlier could see empty groups.
		waitFor("timeline and totals", () -> graph.findViewById(R.id.gridview).getVisibility() == View.VISIBLE
				&& graph.findViewById(R.id.fragment_consumption_spinner_layout).getVisibility() == View.GONE);

		View channel = null;
		// Group views are built from the adapter rather than read from the list, so groups out of
		// view are searched too; the last group whose label reads HEAT PUMP is kept.
		for (int i = 0; i < details.getExpandableListAdapter().getGroupCount(); i++) {
			View group = details.getExpandableListAdapter().getGroupView(i, false, null, details);
			if (shows(group.findViewById(R.id.consumption_group_label), "HEAT PUMP")) channel = group;
		}
		assertNotEquals("0.00 kWh", ((TextView) channel.findViewById(R.id.consumption_group_value)).getText().toString());
	}
}
