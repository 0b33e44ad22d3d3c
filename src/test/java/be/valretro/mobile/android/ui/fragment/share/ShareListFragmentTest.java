/*
 * Tests sharing the monitor's location with other accounts through the share list and the
 * share-with-others page. The list starts with only the owner. Adding a known e-mail adds a second
 * row and a useraccess record keyed by that e-mail, and revoking removes both. An empty or unknown
 * e-mail leaves the store untouched and keeps the user on the share page.
 */
package be.valretro.mobile.android.ui.fragment.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ShareListFragmentTest extends AppTest {
	/**
	 * Waits for the owner's row, so the later child counts start from one.
	 */
	private void openShareList() {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_share).performClick();
		ListView list = waitForPage(ShareListFragment.class).getView().findViewById(R.id.share_list);
		waitFor("owner listed", () -> list.getChildCount() == 1);
	}

	/**
	 * The location's useraccess table, keyed by e-mail address.
	 */
	private Map<String, JsonObject> access() {
		return server.store.get("useraccess", GlobalState.getServiceLocation().getId());
	}

	/**
	 * Types the address on the share page and confirms with the done item; each caller checks
	 * where that leads.
	 */
	private void addUser(String email) {
		page().getView().findViewById(R.id.share_add).performClick();
		fill(waitForPage(ShareWithOthersFragment.class).getView(), R.id.fragment_share_with_others_email, email);
		shadowOf(activity).clickMenuItem(R.id.menu_done);
	}

	@Test
	public void aUserIsAddedByEmailAndRevokedAgain() {
		openShareList();

		addUser("friend@example.com");
		// The list is fetched from the page shown after saving, not from the one opened earlier.
		ListView list = waitForPage(ShareListFragment.class).getView().findViewById(R.id.share_list);
		waitFor("friend listed", () -> list.getChildCount() == 2);
		assertEquals(activity.getString(R.string.share_shared), ShadowToast.getTextOfLatestToast());
		// Row 1 is the new account, after the owner at row 0.
		assertEquals("friend@example.com", ((TextView) list.getChildAt(1).findViewById(R.id.custom_dual_label)).getText().toString());
		assertTrue(access().containsKey("friend@example.com"));

		// Clicking an existing share opens the share page again, now offering revoke.
		list.getChildAt(1).performClick();
		waitForPage(ShareWithOthersFragment.class).getView().findViewById(R.id.fragment_share_with_others_revoke).performClick();
		ListView after = waitForPage(ShareListFragment.class).getView().findViewById(R.id.share_list);
		waitFor("friend gone", () -> after.getChildCount() == 1);
		assertTrue(access().isEmpty());
	}

	@Test
	public void anEmptyOrUnknownEmailIsAnsweredAndNothingIsShared() {
		openShareList();

		addUser("");
		// The revoke button stays hidden while adding a new share.
		assertEquals(View.GONE, page().getView().findViewById(R.id.fragment_share_with_others_revoke).getVisibility());
		// An empty address is refused with an alert dialog, and the page stays open.
		assertEquals(activity.getString(R.string.share_alert), shadowOf(dialog()).getMessage().toString());
		// Closes the alert so that the next save is not behind it.
		dialog().dismiss();
		fill(page().getView(), R.id.fragment_share_with_others_email, "nobody@example.com");
		shadowOf(activity).clickMenuItem(R.id.menu_done);
		// An unknown address gets the not-found toast once the server answers, and the user stays
		// on the share form.
		waitFor("answer", () -> activity.getString(R.string.share_not_found).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(page() instanceof ShareWithOthersFragment);
		assertTrue(access().isEmpty());
	}
}
