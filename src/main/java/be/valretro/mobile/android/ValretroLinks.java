package be.valretro.mobile.android;

import android.content.Context;

import be.valretro.mobile.android.util.LocaleUtil;

/**
 * Contains the web links used in the app.
 * The {locale} marker is replaced with a locale obtained from LocaleUtil.
 */
public class ValretroLinks {

	public static String getBuyLink(Context context) {
		return replace("http://shop.vendor.example/{locale}/eshop/plugs.html", context);
	}

	public static String getConnectionOptionsInfoLink(Context context) {
		// This and the next two links contain no marker, so they come back unchanged whatever the
		// locale.
		return replace("https://static.vendor.example/en/help/connectionOptions.html", context);
	}

	public static String getEstimationInfoLink(Context context) {
		return replace("https://static.vendor.example/en/help/dna.html", context);
	}

	public static String getHomeInfoLink(Context context) {
		return replace("https://static.vendor.example/en/help/home.html", context);
	}

	public static String getLicenseLink(Context context) {
		// License, privacy and terms links use the language-only value; shop, support and website
		// links use the full URL locale.
		return replaceWithLanguage("https://static.vendor.example/{locale}/license_agreement.html", context);
	}

	public static String getPrivacyLink(Context context) {
		return replaceWithLanguage("https://static.vendor.example/{locale}/privacy_policy.html", context);
	}

	public static String getSupportFaqManualLink(Context context) {
		return replace("http://www.vendor.example/{locale}/support", context);
	}

	public static String getTermsLink(Context context) {
		return replaceWithLanguage("https://static.vendor.example/{locale}/general_conditions.html", context);
	}

	public static String getWebsiteLink(Context context) {
		return replace("http://www.vendor.example/{locale}/", context);
	}

	private static String replace(String link, Context context) {
		// String.replace matches the marker literally, not as a regex, and replaces every
		// occurrence.
		return link.replace("{locale}", LocaleUtil.getUrlLocale(context));
	}

	private static String replaceWithLanguage(String link, Context context) {
		return link.replace("{locale}", LocaleUtil.getUrlLocaleLanguage(context));
	}

}
