/*
 * Immutable pair of an activity result code and the Intent data returned with it.
 */
package be.valretro.mobile.android.ui.activity;

import android.content.Intent;

public class IntentResult {
	public final Intent data;
	public final int resultCode;

	public IntentResult(Intent data, int resultCode) {
		this.data = data;
		this.resultCode = resultCode;
	}
}
