/*
 * Segment matcher that accepts any segment, even an empty one, and stores it as a string under the
 * configured key.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

public class URLPartString implements URLPart {
	private final String name;

	public URLPartString(String name) {
		this.name = name;
	}

	public boolean parse(Bundle bundle, String value) {
		bundle.putString(name, value);
		return true;
	}
}
