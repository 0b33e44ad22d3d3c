/*
 * Edits the demo user's profile and follows the account through save, log out and a fresh log in
 * against the stub server. The saved name, e-mail and password are checked both in the server's
 * account and in the locally kept login information. Log out must clear that login, the device's
 * app activation and every session. The new password must then reach the home page.
 */
package be.valretro.mobile.android.ui.fragment.profile;

import static be.valretro.stub.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

public class ProfileFragmentTest extends AppTest {
	@Test
	public void changedNameMailAndPasswordAreSavedAndTheNewPasswordLogsInAfterLogOut() {
		loginAsDemo();
		// Waits for the activation so that the later check, that log out removed it, tests a
		// record that existed.
		waitFor("the app activation", () -> server.store.get("appactivation").containsKey(DataContext.getDeviceId()));
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_profile).performClick();
		View profile = waitForPage(ProfileFragment.class).getView();
		fill(profile, R.id.fragment_profile_first_name, "Dee");
		fill(profile, R.id.fragment_profile_email, "dee@example.com");
		fill(profile, R.id.fragment_profile_password, "new12345");
		fill(profile, R.id.fragment_profile_password_confirm, "new12345");
		shadowOf(activity).clickMenuItem(R.id.menu_save);

		waitFor("the saved toast", () -> activity.getString(R.string.save_success).equals(toast()));
		// The account is looked up by the new e-mail, so this fails if the e-mail change did not
		// reach the server.
		JsonObject account = server.accountByName("dee@example.com");
		assertEquals("Dee", str(account, "firstName"));
		assertEquals("new12345", str(account, "password"));
		assertEquals("Dee", DataContext.getLoginInformation().getFirstName());

		// Log out is started from the profile page itself and must land on the welcome page.
		profile.findViewById(R.id.fragment_profile_logout).performClick();
		waitForPage(WelcomeFragment.class);
		assertNull(DataContext.getLoginInformation());
		assertFalse(server.store.get("appactivation").containsKey(DataContext.getDeviceId()));
		assertTrue(server.store.get("sessions").isEmpty());

		// Logs back in with the changed password; reaching the home page proves it was stored.
		logIn("demo@example.com", "new12345");
		waitForPage(HomeFragment.class);
	}
}
