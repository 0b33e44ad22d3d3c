/*
 * Segment matcher that parses the segment as a long and stores it in the Bundle under the
 * configured key.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

import be.valretro.mobile.android.util.Logger;

public class URLPartLong implements URLPart {
	private final String name;

	public URLPartLong(String name) {
		this.name = name;
	}

	public boolean parse(Bundle bundle, String value) {
		try {
			long l = Long.parseLong(value);
			bundle.putLong(name, l);
			return true;
		} catch (NumberFormatException e) {
			Logger.softAssert(this, "Invalid number in path: " + value);
			return false;
		}
	}
}
