/*
 * Routes each click to QuestionBinary.onSecondButtonClick; a separate listener class handles the
 * first button.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionBinarySecondClickListener implements View.OnClickListener {

	/**
	 * Held as Object and cast on every click.
	 */
	private final Object questionBinary;

	public QuestionBinarySecondClickListener(Object questionBinary) {
		this.questionBinary = questionBinary;
	}

	@Override
	public final void onClick(View v) {
		((QuestionBinary) questionBinary).onSecondButtonClick(v);
	}
}
