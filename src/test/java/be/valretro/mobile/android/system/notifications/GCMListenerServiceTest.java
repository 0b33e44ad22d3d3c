/*
 * Delivers push messages to GCMListenerService and checks the notifications it posts. Each handled
 * message type has its own notification id, title and deep-link URL opening MainActivity, and a
 * later message of the same type replaces the earlier one. Unknown types, broken JSON and a
 * missing message post nothing. The award case follows the notification's intent through a restart
 * to the achievement page.
 */
package be.valretro.mobile.android.system.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.achievement.AchievementDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GCMListenerServiceTest extends AppTest {
	private final NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

	/** Delivers a message as the host does: the listener service started with the message's data. */
	private static void receive(String message) {
		Robolectric.buildService(GCMListenerService.class, new Intent().putExtra("from", "sender").putExtra("message", message)).create().startCommand(0, 1);
	}

	/**
	 * Looks up the posted notification by id and asserts that its channel is registered, since on
	 * newer Android versions a notification on an unknown channel is not shown.
	 */
	private Notification shown(int id) {
		Notification notification = shadowOf(notifications).getNotification(id);
		assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
		return notification;
	}

	@Test
	public void anAwardNotificationOpensItsAchievementAfterTheLogin() {
		loginAsDemo();
		long location = GlobalState.getServiceLocation().getId();
		receive("{\"type\":4,\"id\":2,\"lid\":" + location + ",\"body\":\"You labeled your first appliance\"}");

		Notification award = shown(4830);
		assertEquals("New award", award.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("You labeled your first appliance", award.extras.getString(Notification.EXTRA_TEXT));
		// Restarts the activity with the intent saved in the notification's PendingIntent, as a
		// tap on the notification would.
		restart(shadowOf(award.contentIntent).getSavedIntent());

		TextView text = waitForPage(AchievementDetailFragment.class).getView().findViewById(R.id.fragment_achievement_detail_name);
		waitFor("achievement", () -> "First appliance labeled".equals(text.getText().toString()));
		assertEquals("First appliance labeled", activity.getTitle().toString());
	}

	/**
	 * Returns the deep link the notification would open, after checking that it targets
	 * MainActivity.
	 */
	private String url(Notification notification) {
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra(IntentHelper.EXTRA_URL);
	}

	@Test
	public void eachMessageTypeHasItsNotificationAndUrlAndOthersShowNothing() {
		receive("{\"type\":1,\"id\":0,\"lid\":7,\"body\":\"First\"}");
		receive("{\"type\":1,\"id\":0,\"lid\":8,\"body\":\"Second\"}");
		receive("{\"type\":2,\"id\":34,\"lid\":7,\"body\":\"Kettle on\"}");
		// Three messages give two notifications: the second type-1 message reuses id 4829 and
		// replaces the first, so its text and location 8 are what remain.
		assertEquals(2, shadowOf(notifications).size());
		assertEquals("New message", shown(4829).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Second", shown(4829).extras.getString(Notification.EXTRA_TEXT));
		assertEquals("/serviceLocation/8/messages", url(shown(4829)));
		assertEquals("Appliance alert", shown(4831).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("/serviceLocation/7/appliance/34", url(shown(4831)));

		// A type-3 message, a truncated JSON string and a null message each leave the count at
		// two.
		receive("{\"type\":3,\"id\":1,\"lid\":7,\"body\":\"Training\"}");
		receive("{\"type\":");
		receive(null);
		assertEquals(2, shadowOf(notifications).size());
	}
}
