/*
 * Walks from the about menu item through the settings help entry to the about page, then checks
 * that its privacy entry opens inside the app in a web view page and its website entry leaves the
 * app through a view intent.
 */
package be.valretro.mobile.android.ui.fragment.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.mobile.android.ui.fragment.webview.ValretroWebViewClient;
import be.valretro.mobile.android.ui.fragment.webview.WebviewFragment;

import org.junit.Test;

public class AboutFragmentTest extends AppTest {
	@Test
	public void legalPagesOpenInTheAppAndTheWebsiteInTheBrowser() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		// The about menu item lands on the settings page first, and the help entry there is what
		// reaches the about page.
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_help).performClick();

		waitForPage(AboutFragment.class).getView().findViewById(R.id.fragment_about_privacy).performClick();
		WebView browser = waitForPage(WebviewFragment.class).getView().findViewById(R.id.fragment_webview_browser);
		assertEquals(activity.getString(R.string.about_privacy), activity.getTitle().toString());
		assertEquals("https://static.vendor.example/en/privacy_policy.html", shadowOf(browser).getLastLoadedUrl());
		// The privacy page must load through the app's own web view client, not just any web view.
		assertTrue(browser.getWebViewClient() instanceof ValretroWebViewClient);

		// Back returns to the about page, so the same page's website entry can be tried next.
		activity.onBackPressed();
		waitForPage(AboutFragment.class).getView().findViewById(R.id.fragment_about_website).performClick();
		// The website is not loaded in the app, so the test reads the intent the activity tried to
		// start instead of a loaded page.
		Intent website = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, website.getAction());
		assertEquals("http://www.vendor.example/en_US/", website.getDataString());
	}
}
