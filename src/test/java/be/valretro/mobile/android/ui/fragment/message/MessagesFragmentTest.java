/*
 * Tests the demo location's message list: its three seeded messages, opening one, swipe-deleting
 * one, and how a message's key decides the row's arrow and the page a click opens. It also checks
 * that a web address in a message becomes a clickable link. `addMessage` writes straight into the
 * stub server's store before the list is opened, so an added message appears as a fourth row at
 * index 3.
 */
package be.valretro.mobile.android.ui.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;
import be.valretro.mobile.android.ui.fragment.achievement.AchievementsFragment;
import be.valretro.mobile.android.ui.fragment.event.EventsFragment;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

public class MessagesFragmentTest extends AppTest {
	/**
	 * Opens the messages page from the menu and returns its list once exactly `count` child views
	 * are shown.
	 */
	private RecyclerView openMessages(int count) {
		activity.findViewById(R.id.menu_item_messages).performClick();
		RecyclerView list = waitForPage(MessagesFragment.class).getView().findViewById(R.id.fragment_messages_list);
		waitFor("messages", () -> list.getChildCount() == count);
		return list;
	}

	/**
	 * Adds a message with the given key and text and the current time to the active location's
	 * `message` collection, with "id" as the id field. It must run after login, because it reads
	 * the active location.
	 */
	private void addMessage(String key, String message) {
		JsonObject added = new JsonObject();
		added.addProperty("key", key);
		added.addProperty("message", message);
		added.addProperty("timestamp", System.currentTimeMillis());
		server.store.add(server.store.get("message", GlobalState.getServiceLocation().getId()), "id", added);
	}

	/**
	 * Reads the message text of a visible child view by child index, not by adapter position.
	 */
	private static String text(RecyclerView list, int i) {
		return ((TextView) list.getChildAt(i).findViewById(R.id.item_message_text)).getText().toString();
	}

	@Test
	public void messagesListOpenAndDelete() {
		loginAsDemo();
		RecyclerView list = openMessages(3);
		assertEquals("Achievement unlocked: successful install", text(list, 0));

		// Opening the achievement message leads to the achievements page. Going back and reopening
		// the list gives fresh views.
		list.getChildAt(0).performClick();
		waitForPage(AchievementsFragment.class);
		activity.onBackPressed();
		// `list` is reassigned here, so the lambda below cannot capture it. `messages` holds the
		// same list as a variable that is never reassigned.
		RecyclerView messages = list = openMessages(3);

		// After the second row is swiped away, the washing-machine message moves up into row 1.
		// The server's collection shrinks to two as well.
		swipeRight(list, list.getChildAt(1));
		waitFor("deleted", () -> messages.getChildCount() == 2);
		assertEquals("Washing machine switched on", text(list, 1));
		assertEquals(2, server.store.get("message", GlobalState.getServiceLocation().getId()).size());
	}

	@Test
	public void messageKeysChooseIconArrowAndPage() {
		loginAsDemo();
		addMessage("msg.monthly.report", "Your monthly report");

		RecyclerView list = openMessages(4);
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_messaget_next).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.item_messaget_next).getVisibility());
		// Rows 1 and 2 show the arrow, while the added monthly-report row hides it.
		assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.item_messaget_next).getVisibility());

		list.getChildAt(3).performClick();
		// Clicking the row without an arrow opens nothing. After the looper idles, the app is
		// still on the messages page.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page() instanceof MessagesFragment);

		list.getChildAt(1).performClick();
		waitForPage(AanbiedersQuestionsFragment.class);
		activity.onBackPressed();
		// The list is reopened after going back because the earlier row views belong to the page
		// that was left.
		openMessages(4).getChildAt(2).performClick();
		waitForPage(EventsFragment.class);
	}

	@Test
	public void aWebLinkInAMessageIsClickable() {
		loginAsDemo();
		addMessage("msg.tips", "Tips on https://www.example.com/tips today");

		TextView text = openMessages(4).getChildAt(3).findViewById(R.id.item_message_text);
		// Exactly one link span must exist, and it must cover only the address, not the words
		// around it.
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("https://www.example.com/tips", links[0].getURL());
	}

	/**
	 * Drags from x=1 at the row's vertical centre to the list's full width, in ten moves 10 ms
	 * apart. With a width of 1000, the moves land at x=101, 201, up to 1001, and the finger lifts
	 * at 110 ms. The looper then runs one more second so the removal can finish before the
	 * caller's wait.
	 */
	private static void swipeRight(RecyclerView list, View row) {
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1 + i * list.getWidth() / 10f, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}
}
