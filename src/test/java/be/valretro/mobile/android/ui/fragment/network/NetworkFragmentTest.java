/*
 * Starts a stub monitor joined to one Wi-Fi network, opens the network page from the monitor
 * settings, and checks the SSID, link quality and page title it shows. The monitor is kept in a
 * field so the @After method can shut it down even when the test fails.
 */
package be.valretro.mobile.android.ui.fragment.network;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.stub.monitor.ValretroMonitor;

import org.junit.After;
import org.junit.Test;

public class NetworkFragmentTest extends AppTest {
	private ValretroMonitor monitor;

	@After
	public void stopMonitor() throws Exception {
		monitor.shutdown();
	}

	@Test
	public void showsTheNetworkAndSignalTheMonitorReportsAtItsLanAddress() throws Exception {
		monitor = ValretroMonitor.start("5010000001");
		// Adds the network at a signal of -65, sets its credentials and connects; the page is
		// expected to show this as 50% link quality.
		monitor.setCredentials(monitor.addNetwork("HomeWifi", "secret12", -65).accesspointId, "secret12");
		monitor.connect();

		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_wifi_strength).performClick();
		View page = waitForPage(NetworkFragment.class).getView();
		TextView ssid = page.findViewById(R.id.fragment_network_tv_ssid_name);
		// The SSID is polled because the monitor's answer arrives asynchronously; the other fields
		// are asserted once it shows.
		waitFor("Wi-Fi info", () -> "HomeWifi".contentEquals(ssid.getText()));
		assertEquals("50%", ((TextView) page.findViewById(R.id.fragment_network_tv_link_quality_name)).getText().toString());
		assertEquals(activity.getString(R.string.connection_options_network_strength), activity.getTitle().toString());
	}
}
