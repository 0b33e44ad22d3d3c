/*
 * Tests the startup path through `SplashFragment`. On first start it checks the push-token
 * registration, and on later starts it checks that the session is renewed. It also checks the
 * forced and recommended update dialogs, which are switched on through static flags on
 * `ValretroServer`. Because these flags are static, they outlive a test, so `noUpdate` clears them
 * after each one.
 */
package be.valretro.mobile.android.ui.fragment.login;

import static be.valretro.stub.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.notifications.GCMRegistrationService;
import be.valretro.mobile.android.ui.dialog.ForceUpdateDialog;
import be.valretro.mobile.android.ui.dialog.RecommendedUpdateDialog;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.stub.server.ValretroServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashFragmentTest extends AppTest {
	/**
	 * Clears both static update flags so that later tests start without an update prompt.
	 */
	@After
	public void noUpdate() {
		ValretroServer.forceUpdate = false;
		ValretroServer.recommendedUpdate = false;
	}

	@Test
	public void firstStartSendsThePushTokenAndLaterStartsLogInAgain() {
		start();
		waitForPage(WelcomeFragment.class);
		// The first start queues `GCMRegistrationService`. The test builds the service from that
		// intent and handles the intent itself, so the token reaches the server.
		Intent registration = shadowOf(activity).getNextStartedService();
		assertEquals(GCMRegistrationService.class.getName(), registration.getComponent().getClassName());
		Robolectric.buildIntentService(GCMRegistrationService.class, registration).create().handleIntent();
		waitFor("the push token on the server", () -> server.store.get("appactivation").containsKey(DataContext.getDeviceId()));
		// The token sent to the server must equal the token stored locally.
		assertEquals(DataContext.getGcmDeviceToken(), str(server.store.get("appactivation").get(DataContext.getDeviceId()), "deviceToken"));

		restart(null);
		logIn("demo@example.com", "demo1234");
		waitForPage(HomeFragment.class);
		// No service is started on this login, so the token is not registered again.
		assertNull(shadowOf(activity).getNextStartedService());
		String token = GlobalState.token;

		// After a restart with a stored login, the app goes straight to Home. It opens a new
		// session, whose token differs from the previous one and is known to the server.
		restart(null);

		waitForPage(HomeFragment.class);
		assertEquals("Home", GlobalState.getServiceLocation().getName());
		assertNotEquals(token, GlobalState.token);
		assertTrue(server.store.get("sessions").containsKey(GlobalState.token));
	}

	@Test
	public void forcedUpdateStopsAtItsDialogWhoseButtonOpensTheStore() {
		ValretroServer.forceUpdate = true;
		start();

		waitFor("the update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof ForceUpdateDialog);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		// The positive button opens the store page for the app's own package.
		assertEquals("market://details?id=be.valretro.mobile.android", shadowOf(activity).getNextStartedActivity().getDataString());
		// Pausing and resuming stands in for coming back from the store. The dialog is still
		// there, so its button can be clicked again.
		controller.pause().resume();

		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(page() instanceof SplashFragment);
		// The forced update stops the start on the splash page, before any server configuration is
		// stored.
		assertNull(DataContext.getServerConfiguration());
	}

	@Test
	public void recommendedUpdateAsksOnItsTurnAndEitherAnswerGoesOn() {
		ValretroServer.recommendedUpdate = true;
		start();

		waitFor("the update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof RecommendedUpdateDialog);
		// Declining the recommended update still lets the start continue to the welcome page.
		clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
		waitForPage(WelcomeFragment.class);

		// Stores 0 as the recommended-update value before restarting. With it, the next start
		// shows the dialog again.
		DataContext.storeRecommendedUpdate(0);
		restart(null);
		waitFor("the update dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof RecommendedUpdateDialog);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=be.valretro.mobile.android", shadowOf(activity).getNextStartedActivity().getDataString());
		// After the store visit, the start continues to the welcome page.
		controller.pause().resume();
		waitForPage(WelcomeFragment.class);
	}
}
