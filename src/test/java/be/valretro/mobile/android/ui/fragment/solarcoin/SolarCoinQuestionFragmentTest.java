/*
 * Walks the SolarCoin conversation from the home screen's bubble to the registration form. The
 * first message is the greeting. Answering with the second button adds an info item; the second
 * button then reads as register and opens the registration page.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.system.questions.ConversationItemType;

import java.time.Duration;

import org.junit.Test;

public class SolarCoinQuestionFragmentTest extends AppTest {

	@Test
	public void solarBubbleQuestionsLeadToRegistering() {
		// The renderer's hit test on the SolarCoin bubble calls its BubbleListener, the home screen.
		loginAsDemo().onClickedSolarcoin();
		RecyclerView list = waitForPage(SolarCoinQuestionFragment.class).getView().findViewById(R.id.fragment_questions_list);
		assertEquals(activity.getString(R.string.solarcoin_hello), ((TextView) row(list, 0).findViewById(R.id.conversationMessage)).getText().toString());
		answer(R.id.question_button_second);
		// Runs the main-looper tasks due within two seconds, which lets the conversation add its
		// next item.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ConversationItemType.SOLARCOIN_INFO.ordinal(), list.getAdapter().getItemViewType(1));
		// The button is read from the activity again after the reply, once its text has changed to
		// register.
		TextView register = activity.findViewById(R.id.question_button_second);
		assertEquals(activity.getString(R.string.solarcoin_conversation_register), register.getText().toString());
		register.performClick();
		waitForPage(SolarCoinRegisterFragment.class);
	}
}
