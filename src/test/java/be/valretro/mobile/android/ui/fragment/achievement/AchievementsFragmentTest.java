/*
 * Opens the first message in the messages list, expects it to lead to the achievements grid, and
 * checks that the grid holds as many items as the server stores for the current location before
 * opening one item's detail page.
 */
package be.valretro.mobile.android.ui.fragment.achievement;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.message.MessagesFragment;

import org.junit.Test;

public class AchievementsFragmentTest extends AppTest {
	@Test
	public void achievementMessageOpensTheListAndAnAchievementItsDetail() {
		loginAsDemo();
		int count = server.store.get("achievement", GlobalState.getServiceLocation().getId()).size();
		activity.findViewById(R.id.menu_item_messages).performClick();
		MessagesFragment messages = waitForPage(MessagesFragment.class);
		clickItem(messages.getView().findViewById(R.id.fragment_messages_list), 0);

		GridView grid = waitForPage(AchievementsFragment.class).getView().findViewById(R.id.fragment_achievements_grid);
		// Waiting on both the adapter count and the child count makes sure the cells are laid out,
		// because the cell at index 1 is read as a view right after.
		waitFor("achievements", () -> grid.getAdapter().getCount() == count && grid.getChildCount() > 1);
		assertEquals("First appliance labeled", ((TextView) grid.getChildAt(1).findViewById(R.id.item_achievement_name)).getText().toString());
		// Position and id 1 match the second cell, whose name was just asserted.
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		AchievementDetailFragment detail = waitForPage(AchievementDetailFragment.class);
		assertEquals("First appliance labeled", activity.getTitle().toString());
		assertEquals("First appliance labeled", detail.mText.getText().toString());
	}
}
