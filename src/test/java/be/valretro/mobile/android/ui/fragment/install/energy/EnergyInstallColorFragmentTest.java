/*
 * Walks the energy install to the colour list and opens, for each row, the screen for that light
 * colour, then follows each screen's buttons. Done returns to the list. A continuous red light
 * goes on to the hotspot connection with the serial carried along. Green leads either back to the
 * serial or through a checklist to the connection.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import static be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallTest.clickRow;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;

import org.junit.Test;

public class EnergyInstallColorFragmentTest extends AppTest {
	/**
	 * Clicks the row at that index, which is also the colour's EnergyInstallColor ordinal.
	 */
	private void open(int colour) {
		clickRow(waitForPage(EnergyInstallColorFragment.class).getView().findViewById(R.id.install_choose_type), colour);
	}

	private void click(Class<? extends Fragment> page, int button) {
		waitForPage(page).getView().findViewById(button).performClick();
	}

	@Test
	public void eachLightLeadsToItsScreenAndOnToTheHotspotOrBack() {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_repeat_installation).performClick();
		click(EnergyInstallStartFragment.class, R.id.install_next);
		click(EnergyInstallPlugInFragment.class, R.id.install_next);
		((EditText) waitForPage(EnergyInstallSerialFragment.class).getView().findViewById(R.id.install_serial)).setText("5010000002");
		click(EnergyInstallSerialFragment.class, R.id.install_next);

		ListView colours = waitForPage(EnergyInstallColorFragment.class).getView().findViewById(R.id.install_choose_type);
		assertEquals(EnergyInstallColor.values().length, colours.getCount());
		// One expected screen per row, in row order; two rows each lead to the green, yellow and
		// purple screens.
		Class<?>[] pages = {EnergyInstallGreen.class, EnergyInstallGreen.class, EnergyInstallYellow.class, EnergyInstallYellow.class, EnergyInstallPurple.class,
				EnergyInstallPurple.class, EnergyInstallRedContinuous.class, EnergyInstallRedFlashing.class, EnergyInstallNoColor.class};
		for (int i = 0; i < pages.length; i++) {
			open(i);
			waitForPage(pages[i].asSubclass(Fragment.class));
			// Back returns to the colour list before the next row is opened.
			activity.onBackPressed();
		}

		open(EnergyInstallColor.PURPLE.ordinal());
		// Done on the purple and no-colour screens leads back to the list, which the next open
		// waits for.
		click(EnergyInstallPurple.class, R.id.install_done);
		open(EnergyInstallColor.NONE.ordinal());
		click(EnergyInstallNoColor.class, R.id.install_done);
		open(EnergyInstallColor.RED_CONTINUOUS.ordinal());
		click(EnergyInstallRedContinuous.class, R.id.install_primary);
		assertEquals("5010000002", waitForPage(EnergyInstallConnectFragment.class).state.serial);
		// Two Backs, from the connection page and from the red screen, return to the list.
		activity.onBackPressed();
		activity.onBackPressed();
		open(EnergyInstallColor.GREEN.ordinal());
		click(EnergyInstallGreen.class, R.id.install_primary);
		waitForPage(EnergyInstallSerialFragment.class);
		activity.onBackPressed();
		// Back from the serial page lands on the green screen again, whose secondary button starts
		// the checklist.
		click(EnergyInstallGreen.class, R.id.install_secondary);
		click(EnergyInstallChecklist.class, R.id.install_done);
		waitForPage(EnergyInstallConnectFragment.class);
	}
}
