/*
 * Offers three answer buttons whose labels come from string resources, each running its own
 * callback; the view is wrapped in a QuestionControl with no input view.
 */
package be.valretro.mobile.android.system.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;

public class QuestionTernary extends Question {
    private final int first;
    private final int second;
    private final int third;
    private final Runnable onFirst;
    private final Runnable onSecond;
    private final Runnable onThird;

    public QuestionTernary(Context context, QuestionState state, int first, int second, int third, Runnable onFirst, Runnable onSecond, Runnable onThird) {
        super(context, state);
        this.first = first;
        this.second = second;
        this.third = third;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    /**
     * Inflates the three-button layout without attaching it; the third button is looked up as
     * question_button_ternary, so the layout must keep that id.
     */
    @Override
    public QuestionControl createControls(ViewGroup questions) {
        View view = LayoutInflater.from(context).inflate(R.layout.partial_buttons_ternary, questions, false);

        final TextView buttonFirst = view.findViewById(R.id.question_button_first);
        final TextView buttonSecond = view.findViewById(R.id.question_button_second);
        final TextView buttonThird = view.findViewById(R.id.question_button_ternary);

        buttonFirst.setText(first);
        // Unlike the two-button question there is no pressed flag, so repeated taps, or taps on
        // several buttons, each run their callbacks.
        buttonFirst.setOnClickListener(v -> onFirst.run());

        buttonSecond.setText(second);
        buttonSecond.setOnClickListener(v -> onSecond.run());

        buttonThird.setText(third);
        buttonThird.setOnClickListener(v -> onThird.run());

        return new QuestionControl(view);
    }
}
