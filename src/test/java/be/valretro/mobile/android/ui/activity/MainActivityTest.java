/*
 * Starts MainActivity without a login and expects WelcomeFragment, with the welcome title as the
 * activity title and both the login and buy buttons visible.
 */
package be.valretro.mobile.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	@Test
	public void startShowsWelcomeWithLoginAndBuy() {
		start();

		WelcomeFragment welcome = waitForPage(WelcomeFragment.class);

		assertEquals(activity.getString(R.string.welcome_title), activity.getTitle().toString());
		assertEquals(View.VISIBLE, welcome.getView().findViewById(R.id.fragment_welcome_login).getVisibility());
		assertEquals(View.VISIBLE, welcome.getView().findViewById(R.id.fragment_welcome_buy).getVisibility());
	}
}
