/*
 * Routes a click to QuestionInputWithAction.onActionClick; unlike the submit listener, it captures
 * no EditText.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionInputWithActionSecondClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast on every click.
     */
    private final Object questionInputWithAction;

    public QuestionInputWithActionSecondClickListener(Object questionInputWithAction) {
        this.questionInputWithAction = questionInputWithAction;
    }

    @Override
    public final void onClick(View v) {
        ((QuestionInputWithAction) questionInputWithAction).onActionClick(v);
    }
}
