/*
 * Routes each click to QuestionBinary.onFirstButtonClick; a separate listener class handles the
 * second button.
 */
package be.valretro.mobile.android.system.questions;

import android.view.View;

final class QuestionBinaryFirstClickListener implements View.OnClickListener {

	/**
	 * Held as Object and cast on every click.
	 */
	private final Object questionBinary;

	public QuestionBinaryFirstClickListener(Object questionBinary) {
		this.questionBinary = questionBinary;
	}

	@Override
	public final void onClick(View v) {
		((QuestionBinary) questionBinary).onFirstButtonClick(v);
	}
}
