/*
 * Drives a two-step conversation for the fragment. The hello question either finishes with result
 * false or calls next, and each later request returns a new info question whose buttons either
 * finish with false or start registration. The callbacks hold the fragment and act on it directly.
 */
package be.valretro.mobile.android.system.questions;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.solarcoin.SolarCoinQuestionFragment;

public class SolarCoinQuestionProvider implements QuestionProvider {
    private final SolarCoinQuestionFragment fragment;

    public SolarCoinQuestionProvider(SolarCoinQuestionFragment fragment) {
        this.fragment = fragment;
    }

    private Question createAdditionalInfoQuestion() {
        return new SolarCoinInfo(fragment.getContext(),
                () -> fragment.finishWithResult(false),
                () -> fragment.register()
        );
    }

    private Question createHelloQuestion() {
        return new QuestionBinary(fragment.getContext(), QuestionState.SOLARCOIN_HELLO, R.string.solarcoin_conversation_dontcare, R.string.solarcoin_conversation_continue,
                () -> fragment.finishWithResult(false),
                () -> fragment.next()
        );
    }

    @Override
    public Question getFirst() {
        return createHelloQuestion();
    }

    @Override
    public Question getNext(Question current) {
        // Ignores current, so any question, including the info one, is followed by a new info
        // question.
        return createAdditionalInfoQuestion();
    }
}
