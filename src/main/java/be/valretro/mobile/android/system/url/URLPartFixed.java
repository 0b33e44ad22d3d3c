/*
 * Segment matcher that succeeds only when the segment equals the literal text given at
 * construction, and stores nothing.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

public class URLPartFixed implements URLPart {
	private final String value;

	public URLPartFixed(String value) {
		this.value = value;
	}

	public boolean parse(Bundle bundle, String value) {
		return this.value.equals(value);
	}
}
