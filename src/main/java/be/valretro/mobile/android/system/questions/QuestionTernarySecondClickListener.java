/*
 * Routes each click to QuestionTernary.onSecondButtonClick; the first and third buttons have their
 * own listener classes.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionTernarySecondClickListener implements View.OnClickListener {

	/**
	 * Held as Object and cast on every click.
	 */
	private final Object questionTernary;

	public QuestionTernarySecondClickListener(Object questionTernary) {
		this.questionTernary = questionTernary;
	}

	@Override
	public final void onClick(View v) {
		((QuestionTernary) questionTernary).onSecondButtonClick(v);
	}
}
