/*
 * Asks for free text. createControls inflates a field with an OK button, applies the given input
 * type, and sends both the keyboard's editor action and the OK tap to submit. submit disables the
 * field and passes its text to the callback, and the field is returned as inputView.
 */
package be.valretro.mobile.android.system.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import be.valretro.mobile.android.R;

public class QuestionInput extends Question {
    private final int inputType;
    private final ReplyCallback<String> callback;
    private boolean isSubmitted = false;

    public QuestionInput(Context context, QuestionState state, int inputType, ReplyCallback<String> callback) {
        super(context, state);
        this.callback = callback;
        this.inputType = inputType;
    }

    /**
     * Later actions or taps are ignored, so the callback gets at most one reply even if the
     * keyboard fires several actions.
     */
    private void submit(EditText editText) {
        if (isSubmitted){
            return;
        }
        isSubmitted = true;

        editText.setEnabled(false);

        callback.onReply(editText.getText().toString());
    }

    @SuppressLint("InflateParams")
    @Override
    public QuestionControl createControls(ViewGroup questions) {
        View view = LayoutInflater.from(context).inflate(R.layout.partial_input, questions, false);
        final EditText input = view.findViewById(R.id.question_input);

        // Returns true for every action ID, consuming it whatever key was used.
        input.setOnEditorActionListener((v, actionId, event) -> {
            submit(input);
            return true;
        });

        input.setInputType(inputType);

        final View ok = view.findViewById(R.id.question_input_ok);
        ok.setOnClickListener(v -> submit(input));

        return new QuestionControl(view, input);
    }
}
