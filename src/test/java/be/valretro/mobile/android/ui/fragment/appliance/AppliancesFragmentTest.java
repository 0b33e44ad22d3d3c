package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.model.ApplianceStatus;

import org.junit.Test;

public class AppliancesFragmentTest extends ApplianceTest {
	@Test
	public void listShowsTheAppliancesWithLiveChannelPower() {
		server.install(home(), server.store.get("monitors").get("5020000003"));
		addAppliance("Heat pump", ApplianceStatus.CHANNEL_APPLIANCE, 2, 1500);
		openAppliances();

		assertEquals("Training", value("Kettle"));
		waitFor("live power", () -> value("Heat pump").equals("1,500 W"));
	}
}
