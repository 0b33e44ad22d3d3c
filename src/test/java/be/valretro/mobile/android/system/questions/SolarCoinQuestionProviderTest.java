/*
 * Opens SolarCoinQuestionFragment from HomeFragment twice. The first button ends the conversation
 * at once, and the second button followed by the first ends it one question later. Both paths
 * return home without storing a solarcoin record on the server.
 */
package be.valretro.mobile.android.system.questions;

import static org.junit.Assert.assertTrue;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.solarcoin.SolarCoinQuestionFragment;

import org.junit.Test;

public class SolarCoinQuestionProviderTest extends AppTest {

	@Test
	public void dontCareAndLaterGoBackHome() {
		loginAsDemo().onClickedSolarcoin();
		waitForPage(SolarCoinQuestionFragment.class);
		activity.findViewById(R.id.question_button_first).performClick();

		waitForPage(HomeFragment.class).onClickedSolarcoin();
		waitForPage(SolarCoinQuestionFragment.class);
		answer(R.id.question_button_second);
		answer(R.id.question_button_first);
		waitForPage(HomeFragment.class);
		assertTrue(server.store.get("solarcoin").isEmpty());
	}
}
