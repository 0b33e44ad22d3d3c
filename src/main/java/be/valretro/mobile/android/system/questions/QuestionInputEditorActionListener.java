/*
 * Passes keyboard editor actions to QuestionInput.onInputEditorAction, together with the captured
 * EditText, the source view, the action id and the key event.
 */
package be.valretro.mobile.android.system.questions;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

final class QuestionInputEditorActionListener implements TextView.OnEditorActionListener {

    private final Object questionInput;
    /**
     * Captured separately from the source view so the handler always receives the EditText it was
     * built with.
     */
    private final Object editText;

    public QuestionInputEditorActionListener(Object questionInput, Object editText) {
        this.questionInput = questionInput;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The result is returned unchanged; under the Android contract, true tells the framework
        // the action was consumed.
        return ((QuestionInput) questionInput).onInputEditorAction((EditText) editText, v, actionId, event);
    }
}
