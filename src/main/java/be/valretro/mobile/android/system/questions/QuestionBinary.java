/*
 * Offers two answer buttons whose texts come from string resources, each running its own callback.
 * A shared pressed flag lets only the first tap on either button through, so at most one of the
 * two callbacks runs for each instance. The flag belongs to the question object, not to the view,
 * so controls created again for the same object stay locked after an answer.
 */
package be.valretro.mobile.android.system.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;

public class QuestionBinary extends Question {
    private final int first;
    private final int second;
    private final Runnable onFirst;
    private final Runnable onSecond;
    /**
     * Set by the first click on either button and never cleared.
     */
    private boolean pressed = false;

    public QuestionBinary(Context context, QuestionState state, int first, int second, Runnable onFirst, Runnable onSecond) {
        super(context, state);
        this.first = first;
        this.second = second;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public QuestionControl createControls(ViewGroup questions) {
        View view = LayoutInflater.from(context).inflate(R.layout.partial_buttons_binary, questions, false);

        final TextView buttonFirst = view.findViewById(R.id.question_button_first);
        final TextView buttonSecond = view.findViewById(R.id.question_button_second);

        buttonFirst.setText(first);
        buttonFirst.setOnClickListener(v -> {
            if (pressed) {
                return;
            }
            pressed = true;
            onFirst.run();
        });

        buttonSecond.setText(second);
        buttonSecond.setOnClickListener(v -> {
            if (pressed) {
                return;
            }
            pressed = true;
            onSecond.run();
        });

        return new QuestionControl(view);
    }
}
