/*
 * Result of a successful route lookup: the fragment to show, plus the service location id parsed
 * from the URL, or 0 when there is none.
 */
package be.valretro.mobile.android.system.url;

import be.valretro.mobile.android.ui.fragment.PageFragment;

public class URLResolution {
	public final PageFragment<?> fragment;
	public final long serviceLocationId;

	public URLResolution(PageFragment<?> fragment, long serviceLocationId) {
		this.fragment = fragment;
		this.serviceLocationId = serviceLocationId;
	}
}
