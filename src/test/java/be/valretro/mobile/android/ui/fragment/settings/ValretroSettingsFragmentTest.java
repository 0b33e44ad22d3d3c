/*
 * Opens the monitor settings page and checks its serial, the LAN address line and the hidden
 * channel item. It then walks each entry to its page and back. Each entry pairs a view id with the
 * fragment class it must open. The loop looks the settings page up again on every pass instead of
 * reusing the first view.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.configuration.ConfigurationSummary;
import be.valretro.mobile.android.ui.fragment.install.InstallationPictures;
import be.valretro.mobile.android.ui.fragment.install.InstallationVideo;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallChangeWifiPassword;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallStartFragment;
import be.valretro.mobile.android.ui.fragment.meter.EnergyReadingsFragment;
import be.valretro.mobile.android.ui.fragment.network.NetworkFragment;
import be.valretro.mobile.android.ui.fragment.share.ShareListFragment;

import org.junit.Test;

public class ValretroSettingsFragmentTest extends AppTest {
	@Test
	public void showsSerialAndLanAddressAndLeadsToEachEntry() {
		View settings = openValretroSettings().getView();
		TextView expertMode = settings.findViewById(R.id.fragment_connection_options_expert_mode);
		// The LAN address comes from the monitor asynchronously, so the test waits for the
		// expert-mode line to appear before reading it.
		waitFor("device address", () -> expertMode.getVisibility() == View.VISIBLE);
		// The line is the location_detail_url string formatted with the monitor page's URL at the
		// loopback address.
		assertEquals(activity.getString(R.string.location_detail_url, "http://127.0.0.1/valretro.html"), expertMode.getText().toString());
		assertEquals("5010000001", ((CustomDualItem) settings.findViewById(R.id.configuration_serial)).mSubLabel.getText().toString());
		// The channel configuration item is hidden for this monitor.
		assertEquals(View.GONE, settings.findViewById(R.id.fragment_connection_channel_configuration).getVisibility());

		// Ids and classes are stored as Object and cast back in the loop. A new entry needs an
		// Integer id and a Fragment subclass, or the casts throw.
		Object[][] entries = {{R.id.fragment_connection_options_wifi_password, EnergyInstallChangeWifiPassword.class},
				{R.id.fragment_connection_options_valretro_configuration, ConfigurationSummary.class},
				{R.id.fragment_connection_installation_pictures, InstallationPictures.class},
				{R.id.fragment_connection_video_installation_guide, InstallationVideo.class},
				{R.id.fragment_connection_options_share, ShareListFragment.class},
				{R.id.fragment_connection_options_meter_readings, EnergyReadingsFragment.class},
				{R.id.fragment_connection_options_wifi_strength, NetworkFragment.class},
				{R.id.fragment_connection_options_repeat_installation, EnergyInstallStartFragment.class}};
		for (Object[] entry : entries) {
			waitForPage(ValretroSettingsFragment.class).getView().findViewById((Integer) entry[0]).performClick();
			// asSubclass turns the stored class into a Fragment class for waitForPage and throws
			// ClassCastException for anything else.
			waitForPage(((Class<?>) entry[1]).asSubclass(Fragment.class));
			// Back must return to the settings page, which the next pass waits for.
			activity.onBackPressed();
		}
		// Confirms that the last back press also returned to the settings page.
		waitForPage(ValretroSettingsFragment.class);
	}
}
