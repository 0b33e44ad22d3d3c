/*
 * Routes each click to QuestionTernary.onFirstButtonClick; the second and third buttons have their
 * own listener classes.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionTernaryFirstClickListener implements View.OnClickListener {

	/**
	 * Held as Object and cast on every click.
	 */
	private final Object questionTernary;

	public QuestionTernaryFirstClickListener(Object questionTernary) {
		this.questionTernary = questionTernary;
	}

	@Override
	public final void onClick(View v) {
		((QuestionTernary) questionTernary).onFirstButtonClick(v);
	}
}
