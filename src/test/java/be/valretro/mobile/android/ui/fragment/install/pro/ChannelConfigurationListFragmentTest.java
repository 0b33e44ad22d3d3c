/*
 * Drives the app against the stub server to check a monitor's channel configuration. It installs a
 * monitor at a location, opens the channel list from the settings page and opens the first
 * channel's detail page. There it waits for a live power reading, renames the channel and picks
 * another consumption type, then saves. The test then checks the reloaded list and the channel
 * record the server stored. It uses the shared `server` and `activity` fields and the waiting
 * helpers it inherits from `AppTest`.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import org.junit.Test;

public class ChannelConfigurationListFragmentTest extends AppTest {
	@Test
	public void proMonitorChannelShowsLiveValuesAndSavesItsName() {
		// Takes the id of whichever location the store's map yields first. Both the install and
		// the final `channelconfig` lookup use this id, so they refer to the same location.
		long home = server.store.get("locations").values().iterator().next().get("id").getAsLong();
		server.install(home, server.store.get("monitors").get("5030000004"));
		openValretroSettings().getView().findViewById(R.id.fragment_connection_channel_configuration).performClick();
		RecyclerView list = waitForPage(ChannelConfigurationListFragment.class).getView().findViewById(R.id.channel_configurations_list);
		// The adapter fills asynchronously, so the test polls until all nine channels of this
		// monitor are present before reading a row.
		waitFor("channels", () -> list.getAdapter().getItemCount() == 9);
		assertEquals(activity.getString(R.string.channel) + " 1 - Grid L1", title(row(list, 0)));
		clickItem(list, 0);

		View detail = waitForPage(ChannelConfigurationDetailFragment.class).getView();
		TextView power = ((CustomDualItem) detail.findViewById(R.id.fragment_channel_configuration_detail_activepower)).mSubLabel;
		// The sub-label ends in "W" only once a live value has arrived, so the edits below are
		// made after the first refresh.
		waitFor("live power", () -> power.getText().toString().endsWith("W"));
		((CustomEditItem) detail.findViewById(R.id.fragment_channel_configuration_detail_name)).setLabel("Kitchen");
		detail.findViewById(R.id.fragment_channel_configuration_detail_consumption).performClick();
		waitFor("consumption choice", () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
		ListView choices = ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()).getListView();
		// Clicks position 1, the second entry of the dialog's list. The next wait expects this
		// entry to be the production option.
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		waitFor("production chosen", () -> ((CustomDualItem) detail.findViewById(R.id.fragment_channel_configuration_detail_consumption)).mSubLabel.getText().toString()
				.equals(activity.getString(R.string.channel_configuration_consumption_production)));
		detail.findViewById(R.id.fragment_channel_configuration_detail_button_save).performClick();
		// Confirms the dialog that the save button opens; the list page only comes back after this
		// click.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);

		RecyclerView reloaded = waitForPage(ChannelConfigurationListFragment.class).getView().findViewById(R.id.channel_configurations_list);
		waitFor("renamed", () -> title(row(reloaded, 0)).endsWith(" 1 - Kitchen"));
		// Joins the stored name and the raw `consumption` element into one string. "Kitchen 1"
		// therefore means the name was saved and the consumption value is 1, the position picked
		// in the dialog.
		assertEquals("Kitchen 1", server.store.get("channelconfig", home).get("0").get("name").getAsString() + " " + server.store.get("channelconfig", home).get("0").get("consumption"));
	}

	/**
	 * Reads the title text of one list row. The caller gets the row through the inherited `row`
	 * helper.
	 */
	private static String title(View row) {
		return ((TextView) row.findViewById(R.id.channel_configuration_title_textview)).getText().toString();
	}
}
