/*
 * Routes each click on a view to the stored QuestionAction's onActionClick, passing along the view
 * that was clicked.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionActionClickListener implements View.OnClickListener {

    /**
     * Held as Object and cast to QuestionAction on every click.
     */
    private final Object questionAction;

    public QuestionActionClickListener(Object questionAction) {
        this.questionAction = questionAction;
    }

    @Override
    public final void onClick(View v) {
        ((QuestionAction) questionAction).onActionClick(v);
    }
}
