/*
 * Routes each click to QuestionTernary.onThirdButtonClick; the first and second buttons have their
 * own listener classes.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionTernaryThirdClickListener implements View.OnClickListener {

	/**
	 * Held as Object and cast on every click.
	 */
	private final Object questionTernary;

	public QuestionTernaryThirdClickListener(Object questionTernary) {
		this.questionTernary = questionTernary;
	}

	@Override
	public final void onClick(View v) {
		((QuestionTernary) questionTernary).onThirdButtonClick(v);
	}
}
