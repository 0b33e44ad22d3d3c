/*
 * Submits a QuestionInputWithAction on click by handing it the EditText captured at construction
 * together with the clicked view.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;
import android.widget.EditText;

final class QuestionInputWithActionClickListener implements View.OnClickListener {

    private final Object questionInputWithAction;
    /**
     * The text comes from this captured field rather than from the clicked view.
     */
    private final Object editText;

    public QuestionInputWithActionClickListener(Object questionInputWithAction, Object editText) {
        this.questionInputWithAction = questionInputWithAction;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        ((QuestionInputWithAction) questionInputWithAction).onSubmitClick((EditText) editText, v);
    }
}
