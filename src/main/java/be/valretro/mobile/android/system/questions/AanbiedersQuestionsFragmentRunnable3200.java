/*
 * Defers a call to the static AanbiederQuestionProvider.runOnFragment3200, passing the stored
 * object cast to AanbiedersQuestionsFragment.
 */
package be.valretro.mobile.android.system.questions;

import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;

final class AanbiedersQuestionsFragmentRunnable3200 implements Runnable {

	private final Object fragment;

	public AanbiedersQuestionsFragmentRunnable3200(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// The call is static, so this runnable needs only the fragment and no provider instance.
		AanbiederQuestionProvider.runOnFragment3200((AanbiedersQuestionsFragment) fragment);
	}
}
