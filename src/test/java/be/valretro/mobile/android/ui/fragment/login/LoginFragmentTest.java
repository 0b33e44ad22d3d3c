/*
 * Covers the login paths against the stub server. A demo login must land on Home, with a server
 * session for the app's token and an app activation that links this device to the demo account.
 * The failure test tries an empty password, which gives a toast, and a wrong one, which gives an
 * alert and leaves no session. A correct login then leads to `NoInstallFragment`. The reset test
 * tries the forgot-password dialog with no address, with an unknown address and with the demo
 * address, and expects exactly one reset record, for the demo account.
 */
package be.valretro.mobile.android.ui.fragment.login;

import static be.valretro.stub.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.install.NoInstallFragment;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginFragmentTest extends AppTest {
	@Test
	public void loginLandsOnTheActiveLocationsHome() {
		loginAsDemo();

		assertEquals("Home", GlobalState.getServiceLocation().getName());
		assertTrue(server.store.get("sessions").containsKey(GlobalState.token));
		// The activation reaches the server after the login, so it is polled for and not asserted
		// directly.
		waitFor("the app activation", () -> server.store.get("appactivation").containsKey(DataContext.getDeviceId()));
		// Compares the account's "id" with the "account" field of this device's activation, both
		// read as strings through `str`.
		assertEquals(str(server.accountByName("demo@example.com"), "id"), str(server.store.get("appactivation").get(DataContext.getDeviceId()), "account"));
	}

	@Test
	public void emptyFieldAndWrongPasswordStayOnLoginAndNoLocationGoesToNoInstall() {
		start();
		// `logIn` returns the login page's view, which the later steps reuse to retype the
		// password.
		View login = logIn("friend@example.com", "");
		waitFor("the toast", () -> activity.getString(R.string.login_error_password).equals(toast()));

		fill(login, R.id.fragment_login_password, "friend4321");
		login.findViewById(R.id.fragment_login_login).performClick();
		waitFor("the refusal", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(activity.getString(R.string.login_error_credentials_mismatch), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Dismissing the alert must leave the app on the login page.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(page() instanceof LoginFragment);
		// Neither refused attempt may have created a server session.
		assertTrue(server.store.get("sessions").isEmpty());

		fill(login, R.id.fragment_login_password, "friend1234");
		login.findViewById(R.id.fragment_login_login).performClick();
		// With the right password, this account lands on `NoInstallFragment` and not on a home
		// page.
		waitForPage(NoInstallFragment.class);
		assertTrue(server.store.get("sessions").containsKey(GlobalState.token));
	}

	@Test
	public void forgottenPasswordAsksTheServerForAResetLink() {
		start();
		waitForPage(WelcomeFragment.class).getView().findViewById(R.id.fragment_welcome_login).performClick();
		View login = waitForPage(LoginFragment.class).getView();
		login.findViewById(R.id.fragment_login_forgot_password).performClick();
		// Confirms the dialog with the address field untouched, which must produce the mail error
		// toast.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitFor("the toast", () -> activity.getString(R.string.register_error_mail).equals(toast()));
		login.findViewById(R.id.fragment_login_forgot_password).performClick();
		waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_forgot_password_email)).setText("nobody@example.com");
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// An address with no account makes the request fail, and the app reports this as a toast.
		waitFor("the refusal", () -> activity.getString(R.string.error_request_failed).equals(toast()));

		login.findViewById(R.id.fragment_login_forgot_password).performClick();
		waitFor("the dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_forgot_password_email)).setText("demo@example.com");
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		waitFor("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& activity.getString(R.string.dialog_password_reset_succes_message).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// Only the demo address produced a reset record; the two earlier attempts added none.
		Map<String, JsonObject> resets = server.store.get("resets");
		assertEquals(1, resets.size());
		assertEquals(str(server.accountByName("demo@example.com"), "id"), str(resets.values().iterator().next(), "account"));
	}
}
