package be.valretro.mobile.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import android.view.View;

import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.login.LoginFragment;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;
import be.valretro.stub.server.ValretroServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the server stand-in (fresh, on one port for the whole run) and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ValretroServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startServer() throws Exception {
		server = ValretroServer.start(Integer.getInteger("valretro.test.port", 0));
		System.setProperty("valretro.test.port", String.valueOf(server.url().replaceAll(".*:(\\d+)/", "$1")));
		System.setProperty("valretro.api.url", server.url());
		System.setProperty("valretro.image.url", server.url());
		GlobalState.token = null;
	}

	@After
	public void stopServer() throws Exception {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		ValretroServer.shutdown();
	}

	protected MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	/**
	 * Runs the main looper until the condition holds, while the app's requests are answered.
	 */
	protected void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out waiting for " + what, false);
	}

	/**
	 * Logs in as the demo user through the welcome and login screens and waits for the home screen.
	 */
	protected HomeFragment loginAsDemo() {
		start();
		waitForPage(WelcomeFragment.class).getView().findViewById(R.id.fragment_welcome_login).performClick();
		View login = waitForPage(LoginFragment.class).getView();
		((CustomEditItem) login.findViewById(R.id.fragment_login_username)).setLabel("demo@example.com");
		((CustomEditItem) login.findViewById(R.id.fragment_login_password)).setLabel("demo1234");
		login.findViewById(R.id.fragment_login_login).performClick();
		return waitForPage(HomeFragment.class);
	}

	protected Fragment page() {
		return activity.getSupportFragmentManager().findFragmentByTag("main");
	}

	protected <T extends Fragment> T waitForPage(Class<T> type) {
		waitFor(type.getSimpleName(), () -> type.isInstance(page()) && page().isResumed());
		return type.cast(page());
	}
}
