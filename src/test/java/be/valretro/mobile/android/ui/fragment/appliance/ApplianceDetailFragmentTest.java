/*
 * Drives the appliance detail page of the demo location through renaming, recategorising, merging,
 * deleting, the ping me switch, recent events and opening by URL, and after each checks the
 * appliance the server stores. Each test reaches the page through the ApplianceTest helpers, which
 * wait for list rows and dialogs and look appliances up on the server by label.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.system.url.URLRouter;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;

import org.junit.Test;

public class ApplianceDetailFragmentTest extends ApplianceTest {
	@Test
	public void renameAndChangeCategory() {
		openAppliances();
		View detail = open("Kettle", ApplianceDetailFragment.class).getView();
		((CustomEditItem) detail.findViewById(R.id.fragment_appliance_detail_label)).setLabel("Water kettle");
		detail.findViewById(R.id.fragment_appliance_detail_category).performClick();
		clickItem("Microwave");
		waitFor("category shown", () -> shows(detail.findViewById(R.id.fragment_appliance_detail_category), "Microwave"));
		// The label and category edits are only checked on the server after saving from the
		// options menu.
		save();

		// Waiting for the renamed row shows that the save has finished and the list is back, so
		// the stored type picked through Microwave can then be read as 0018.
		row("Water kettle");
		assertEquals("0018", stored("Water kettle").get("type").getAsString());
	}

	@Test
	public void mergeIntoAnotherAppliance() {
		openAppliances();
		// The TV's first load id is read before merging, because the TV is gone from the server
		// afterwards.
		long tvLoad = stored("TV").getAsJsonArray("loadIds").get(0).getAsLong();
		open("TV", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_merge).performClick();
		// Picking Fridge in the merge dialog must move the TV's loads into it.
		clickItem("Fridge");

		row("Fridge");
		assertNull(stored("TV"));
		assertTrue(stored("Fridge").getAsJsonArray("loadIds").toString().contains(String.valueOf(tvLoad)));
	}

	@Test
	public void deleteAfterConfirming() {
		openAppliances();
		open("Washing machine", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_delete).performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		row("Kettle");
		// The row of another appliance shows that the list is back, but the server may not have
		// dropped the deleted one yet, so that check waits too.
		waitFor("server forgets it", () -> stored("Washing machine") == null);
	}

	@Test
	public void pingMeAsksTheServer() {
		// The dryer is added with a 2500 W switch-on event a minute old.
		addAppliance("Dryer", ApplianceStatus.RECOGNIZED, -1, 2500);
		openAppliances();
		open("Dryer", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_ping_me).performClick();

		// pingMe may be absent until the server stores it, so has is checked before the value is
		// read.
		waitFor("ping me on the server", () -> stored("Dryer").has("pingMe") && stored("Dryer").get("pingMe").getAsBoolean());
	}

	@Test
	public void recentEventsOfTheAppliance() {
		addAppliance("Dryer", ApplianceStatus.RECOGNIZED, -1, 2500);
		openAppliances();
		open("Dryer", ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_recent_events).performClick();

		ListView events = waitForPage(ApplianceEventsFragment.class).getView().findViewById(R.id.fragment_appliance_events_list);
		// The single event is the one addAppliance created, shown as its power with the thousands
		// grouped.
		waitFor("the dryer's event", () -> events.getChildCount() == 1 && shows(events.getChildAt(0), "2,500 W on"));

		// Coming back to the detail page must keep the label and leave ping me off, since this
		// test never touched it.
		activity.onBackPressed();
		View detail = waitForPage(ApplianceDetailFragment.class).getView();
		assertEquals("Dryer", ((CustomEditItem) detail.findViewById(R.id.fragment_appliance_detail_label)).getLabel());
		assertFalse(((CustomSwitchItem) detail.findViewById(R.id.fragment_appliance_detail_ping_me)).isChecked());
	}

	@Test
	public void urlOpensTheDetail() {
		loginAsDemo();
		long kettle = stored("Kettle").get("id").getAsLong();
		// A new intent carrying the kettle's appliance URL must open its detail page directly; the
		// id is cast to int because the router takes one.
		controller.newIntent(IntentHelper.getIntentForUrl(activity, URLRouter.INSTANCE.getApplianceUrl(home(), (int) kettle)));

		CustomEditItem label = waitForPage(ApplianceDetailFragment.class).getView().findViewById(R.id.fragment_appliance_detail_label);
		waitFor("the kettle", () -> "Kettle".equals(label.getLabel()));
		assertEquals("Kettle", activity.getTitle().toString());
	}
}
