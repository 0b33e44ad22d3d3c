/*
 * Segment matcher that parses the segment as an int and stores it in the Bundle under the
 * configured key.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

import be.valretro.mobile.android.util.Logger;

public class URLPartInt implements URLPart {
	private final String name;

	public URLPartInt(String name) {
		this.name = name;
	}

	public boolean parse(Bundle bundle, String value) {
		try {
			int i = Integer.parseInt(value);
			bundle.putInt(name, i);
			return true;
		} catch (NumberFormatException e) {
			Logger.softAssert(this, "Invalid number in path: " + value);
			return false;
		}
	}
}
