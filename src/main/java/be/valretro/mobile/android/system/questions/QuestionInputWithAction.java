/*
 * Works like the plain text question, but its layout adds a captioned extra button whose callback
 * runs on every tap and submits nothing. The message is either the state's string resource,
 * resolved once by the first constructor, or a string the caller supplies, and getMessage returns
 * it. Text sent through the editor action or the OK button reaches the callback at most once per
 * instance and disables the field.
 */
package be.valretro.mobile.android.system.questions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.R;

public class QuestionInputWithAction extends Question {
    private final int inputType;
    private final int caption;
    private final Runnable actionCallback;
    private final ReplyCallback<String> callback;
    private final String message;
    /**
     * Starts false, is set by the first submit and is never cleared.
     */
    private boolean isSubmitted;

    public QuestionInputWithAction(Context context, QuestionState state, int inputType, int caption, ReplyCallback<String> callback, Runnable actionCallback) {
        super(context, state);
        this.callback = callback;
        // Needs a Context at construction, and the resolved text stays fixed afterwards.
        this.message = context.getString(state.question);
        this.inputType = inputType;
        this.caption = caption;
        this.actionCallback = actionCallback;
    }

    public QuestionInputWithAction(Context context, QuestionState state, String message, int inputType, int caption, ReplyCallback<String> callback, Runnable actionCallback) {
        super(context, state);
        this.callback = callback;
        this.message = message;
        this.inputType = inputType;
        this.caption = caption;
        this.actionCallback = actionCallback;
    }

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
        View view = LayoutInflater.from(context).inflate(R.layout.partial_input_with_action, questions, false);
        final EditText input = view.findViewById(R.id.question_input);

        // Consumes every editor action, whatever its ID, and treats it as a submit.
        input.setOnEditorActionListener((v, actionId, event) -> {
            submit(input);
            return true;
        });

        input.setInputType(inputType);

        final TextView button = view.findViewById(R.id.question_button);
        button.setText(caption);
        // Not checked against isSubmitted, so it still runs after the text has been sent.
        button.setOnClickListener(v -> actionCallback.run());

        final View ok = view.findViewById(R.id.question_input_ok);
        ok.setOnClickListener(v -> submit(input));

        return new QuestionControl(view, input);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
