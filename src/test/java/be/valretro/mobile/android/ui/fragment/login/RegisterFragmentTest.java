/*
 * Walks from the welcome page through login to the registration form and fills in every field.
 * After submitting, it expects `NoInstallFragment` and a stub-server account with the given first
 * name, email address and password. It also checks that this device's app activation points at the
 * new account.
 */
package be.valretro.mobile.android.ui.fragment.login;

import static be.valretro.stub.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.view.View;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.install.NoInstallFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

public class RegisterFragmentTest extends AppTest {
	@Test
	public void registeringCreatesTheAccountAndLogsIn() {
		start();
		// The registration form is reached through the welcome page's login button and then the
		// login page's register link.
		waitForPage(WelcomeFragment.class).getView().findViewById(R.id.fragment_welcome_login).performClick();
		waitForPage(LoginFragment.class).getView().findViewById(R.id.fragment_login_register).performClick();
		View register = waitForPage(RegisterFragment.class).getView();
		fill(register, R.id.fragment_register_username, "newbie");
		fill(register, R.id.fragment_register_first_name, "Newbie");
		fill(register, R.id.fragment_register_emailaddress, "newbie@example.com");
		fill(register, R.id.fragment_register_password, "secret12");
		// The confirmation repeats the password exactly, so the form is submitted.
		fill(register, R.id.fragment_register_password_confirm, "secret12");
		register.findViewById(R.id.fragment_register_register).performClick();

		waitForPage(NoInstallFragment.class);
		// The account is looked up by the username typed into the form.
		JsonObject account = server.accountByName("newbie");
		assertEquals("Newbie", str(account, "firstName"));
		assertEquals("newbie@example.com", str(account, "emailAddress"));
		assertEquals("secret12", str(account, "password"));
		// The activation arrives asynchronously after registration, so the test polls for it.
		waitFor("the app activation", () -> server.store.get("appactivation").containsKey(DataContext.getDeviceId()));
		assertEquals(str(account, "id"), str(server.store.get("appactivation").get(DataContext.getDeviceId()), "account"));
	}
}
