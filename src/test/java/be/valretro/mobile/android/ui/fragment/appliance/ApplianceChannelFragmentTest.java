package be.valretro.mobile.android.ui.fragment.appliance;

import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceStatus;

import org.junit.Test;

public class ApplianceChannelFragmentTest extends ApplianceTest {
	@Test
	public void channelApplianceShowsItsGraph() {
		server.install(home(), server.store.get("monitors").get("5020000003"));
		addAppliance("Heat pump", ApplianceStatus.CHANNEL_APPLIANCE, 2, 1500);
		openAppliances();
		View graph = open("Heat pump", ApplianceChannelFragment.class).getView();

		waitFor("timeline", () -> graph.findViewById(R.id.gridview).getVisibility() == View.VISIBLE
				&& graph.findViewById(R.id.fragment_consumption_spinner_layout).getVisibility() == View.GONE);
	}
}
