/*
 * Pairs a question's inflated view with its text field; the one-argument constructor leaves
 * inputView null for questions that only have buttons.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

public class QuestionControl {
    public final View view;
    public final View inputView;

    public QuestionControl(View view) {
        this.view = view;
        this.inputView = null;
    }
    public QuestionControl(View view, View inputView) {
        this.view = view;
        this.inputView = inputView;
    }
}
