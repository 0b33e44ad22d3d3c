/*
 * Submits a QuestionInput on click by handing it the EditText captured at construction together
 * with the clicked view.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;
import android.widget.EditText;

final class QuestionInputClickListener implements View.OnClickListener {

    private final Object questionInput;
    /**
     * The text comes from this captured field, not from the clicked view, which is usually a
     * button.
     */
    private final Object editText;

    public QuestionInputClickListener(Object questionInput, Object editText) {
        this.questionInput = questionInput;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        ((QuestionInput) questionInput).onSubmitClick((EditText) editText, v);
    }
}
