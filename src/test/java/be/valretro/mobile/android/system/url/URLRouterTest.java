/*
 * Checks URLRouter as a resolver and as the target of deep-link intents. Built appliance and
 * messages URLs resolve back to their fragment and location, and malformed or unknown paths
 * resolve to null. In the running app, a link switches the selected location at start and while
 * running, while a link to a location outside the account's list is ignored.
 */
package be.valretro.mobile.android.system.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.ui.fragment.appliance.ApplianceDetailFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.message.MessagesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class URLRouterTest extends AppTest {
	@Test
	public void resolvesTheNotificationsUrlsAndNothingElse() {
		URLResolution appliance = URLRouter.INSTANCE.resolve(URLRouter.INSTANCE.getApplianceUrl(12, 34));
		assertTrue(appliance.fragment instanceof ApplianceDetailFragment);
		assertEquals(12, appliance.serviceLocationId);
		assertEquals(34, appliance.fragment.getArguments().getLong("EXTRA_APPLIANCE_ID"));
		// A location path with only a trailing slash resolves to the home page.
		assertTrue(URLRouter.INSTANCE.resolve("/serviceLocation/12/").fragment instanceof HomeFragment);
		// A non-numeric location id and an unknown page both give null rather than a fallback
		// page.
		assertNull(URLRouter.INSTANCE.resolve("/serviceLocation/twelve/messages"));
		assertNull(URLRouter.INSTANCE.resolve("/serviceLocation/12/settings"));
	}

	@Test
	public void aDeepLinkOpensItsPageInItsLocationAtStartAndWhileRunning() {
		loginAsDemo();
		long home = GlobalState.getServiceLocation().getId();
		long cottage = server.addLocation(server.accountByName("demo@example.com"), "Cottage", 51.0, 3.7, "Europe/Brussels", "EUR").get("id").getAsLong();

		restart(IntentHelper.getIntentForUrl(RuntimeEnvironment.getApplication(), URLRouter.INSTANCE.getMessagesUrl(cottage)));
		waitForPage(MessagesFragment.class);
		assertEquals("Cottage", GlobalState.getServiceLocation().getName());

		// A plain restart without a link keeps the location chosen by the previous link.
		restart(null);
		waitForPage(HomeFragment.class);
		assertEquals("Cottage", GlobalState.getServiceLocation().getName());

		// newIntent hands the link to the activity that is already running instead of restarting
		// it.
		controller.newIntent(IntentHelper.getIntentForUrl(activity, "/serviceLocation/" + home));
		waitFor("Home selected", () -> GlobalState.getServiceLocation().getId() == home && page() instanceof HomeFragment && page().isResumed());
	}

	@Test
	public void aDeepLinkToALocationNotInTheListIsIgnoredAtStart() {
		loginAsDemo();
		long home = GlobalState.getServiceLocation().getId();

		// home + 1000 is not in the account's location list, so the app stays on the location it
		// had.
		restart(IntentHelper.getIntentForUrl(RuntimeEnvironment.getApplication(), URLRouter.INSTANCE.getMessagesUrl(home + 1000)));
		waitForPage(HomeFragment.class);
		assertEquals(home, GlobalState.getServiceLocation().getId());
	}
}
