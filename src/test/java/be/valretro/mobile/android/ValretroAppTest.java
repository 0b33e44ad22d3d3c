/*
 * Checks without logging in that the application starts up: it is the static app context, its
 * database lookups return null for an unknown MAC instead of failing, and the async API exists.
 */
package be.valretro.mobile.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValretroAppTest {
	@Test
	public void applicationStartsWithItsDatabaseAndPreferences() {
		ValretroApp app = (ValretroApp) RuntimeEnvironment.getApplication();

		assertSame(app, ValretroApp.getAppContext());
		// The schema is in place: the known-sensor tables answer, empty.
		assertNull(ValretroApp.getDatabase().getFroggeeByMac("00:11:22:33:44:55"));
		assertNull(ValretroApp.getDatabase().getLeafByMac("00:11:22:33:44:55"));
		assertNotNull(ValretroApp.getAsyncAPI());
	}
}
