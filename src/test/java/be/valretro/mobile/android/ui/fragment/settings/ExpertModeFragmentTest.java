/*
 * Opens expert mode from the settings, picks another NILM version through a confirmation dialog
 * and saves. It then checks the stored location and the menu. Three versions are listed, with the
 * third marked at first; choosing the first shows a save note and moves the mark.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

import org.junit.Test;

public class ExpertModeFragmentTest extends AppTest {
	@Test
	public void listsTheNilmVersionsAndSavesTheChosenOne() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).expert_mode.performClick();
		ExpertModeFragment expert = waitForPage(ExpertModeFragment.class);
		// The versions load asynchronously, so the test waits for all three rows.
		waitFor("versions", () -> expert.nilmVersionsView.getChildCount() == 3);
		assertEquals(View.VISIBLE, expert.nilmVersionsView.getChildAt(2).findViewById(R.id.nilm_version_checked).getVisibility());

		expert.nilmVersionsView.getChildAt(0).performClick();
		// The choice is applied only after the dialog's positive button; the visibility checks
		// below depend on that.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, expert.nilmSaveNote.getVisibility());
		assertEquals(View.VISIBLE, expert.nilmVersionsView.getChildAt(0).findViewById(R.id.nilm_version_checked).getVisibility());
		// Unchecking multiple locations is saved together with the version, and it hides the
		// locations menu item.
		expert.multipleLocations.setChecked(false);
		shadowOf(activity).clickMenuItem(R.id.menu_save);

		// Waits until both the server's location record and the locally held location report NILM
		// 1, after the first row was chosen.
		waitFor("saved and read back", () -> server.store.get("locations").get(String.valueOf(GlobalState.getServiceLocation().getId())).get("nilm").getAsInt() == 1
				&& GlobalState.getServiceLocation().getNilm() == 1);
		assertEquals(View.GONE, activity.findViewById(R.id.menu_item_locations).getVisibility());
	}
}
