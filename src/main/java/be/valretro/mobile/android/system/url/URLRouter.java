/*
 * Singleton that builds in-app URLs for messages, appliances and achievements and maps such URLs
 * back to page fragments. resolve splits a URL on slashes and tries each entry of PATHS in order.
 * It returns the first match, or null when nothing matches.
 */
package be.valretro.mobile.android.system.url;

import be.valretro.mobile.android.ui.fragment.achievement.AchievementDetailFragment;
import be.valretro.mobile.android.ui.fragment.appliance.ApplianceDetailFragment;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.message.MessagesFragment;

public class URLRouter {
	public static URLRouter INSTANCE = new URLRouter();

	/**
	 * The entries never overlap: /serviceLocation/5 gives three segments and
	 * /serviceLocation/5/messages gives four. The two five-segment patterns differ by the literal
	 * appliance or achievement.
	 */
	private static final URLPath[] PATHS = new URLPath[]{
			new URLPath("/serviceLocation/{serviceLocationId:long}", (bundle) -> HomeFragment.newInstance()),
			new URLPath("/serviceLocation/{serviceLocationId:long}/messages", (bundle) -> MessagesFragment.newInstance()),
			new URLPath("/serviceLocation/{serviceLocationId:long}/appliance/{applianceId:int}", (bundle) -> ApplianceDetailFragment.newInstance(bundle.getInt("applianceId", 0))),
			new URLPath("/serviceLocation/{serviceLocationId:long}/achievement/{achievementId:int}", (bundle) -> AchievementDetailFragment.newInstance(bundle.getInt("achievementId", 0)))
	};

	private URLRouter() {
	}

	/**
	 * Builds the form that the achievement entry matches, so resolving it gives an
	 * AchievementDetailFragment with the same ids.
	 */
	public String getAchievementUrl(long serviceLocationId, int achievementId) {
		return "/serviceLocation/" + serviceLocationId + "/achievement/" + achievementId;
	}

	public String getApplianceUrl(long serviceLocationId, int applianceId) {
		return "/serviceLocation/" + serviceLocationId + "/appliance/" + applianceId;
	}

	public String getMessagesUrl(long serviceLocationId) {
		return "/serviceLocation/" + serviceLocationId + "/messages";
	}

	public URLResolution resolve(String url) {
		// split drops trailing empty strings, so "/serviceLocation/7/" still has three segments
		// and resolves to the home fragment. "serviceLocation/7", with no leading slash, has two
		// segments and matches nothing.
		String[] segments = url.split("/");

		for (URLPath path : PATHS) {
			URLResolution resolution = path.resolve(segments);

			if (resolution != null) {
				return resolution;
			}
		}

		// Reached when no pattern matched or when a numeric placeholder failed to parse.
		return null;
	}
}
