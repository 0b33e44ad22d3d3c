/*
 * Matches one URL path segment and stores any captured value in the Bundle; false means no match.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

public interface URLPart {
	boolean parse(Bundle bundle, String value);
}
