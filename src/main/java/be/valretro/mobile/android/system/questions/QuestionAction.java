/*
 * Builds the control for a question answered by a single button: createControls inflates the
 * button layout without attaching it to the container, sets the icon and the label looked up from
 * the action string resource, and wraps the view in a QuestionControl that has no input view.
 */
package be.valretro.mobile.android.system.questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

public class QuestionAction extends Question {
    private final int action;
    private final int icon;
    private final Runnable onClick;

    public QuestionAction(Context context, QuestionState state, int action, int icon, Runnable onClick) {
        super(context, state);
        this.action = action;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public QuestionControl createControls(ViewGroup questions) {
        View view = LayoutInflater.from(context).inflate(R.layout.partial_button, questions, false);

        final CustomDualItem button = view.findViewById(R.id.question_button);
        button.setIcon(icon);
        button.setLabel(context.getString(action));
        // There is no pressed flag here, so every tap runs the callback again.
        button.setOnClickListener(v -> onClick.run());

        return new QuestionControl(view);
    }
}
