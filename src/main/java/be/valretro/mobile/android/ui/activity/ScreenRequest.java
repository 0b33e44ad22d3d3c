/*
 * Immutable request to show a main-screen fragment, with a flag that says whether it stays off the
 * back stack.
 */
package be.valretro.mobile.android.ui.activity;

import be.valretro.mobile.android.ui.fragment.MainFragment;

public class ScreenRequest {
	public final MainFragment<?> fragment;
	public final boolean skipBackStack;

	public ScreenRequest(MainFragment<?> fragment, boolean skipBackStack) {
		this.fragment = fragment;
		this.skipBackStack = skipBackStack;
	}
}
