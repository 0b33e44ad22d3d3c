/*
 * Opens an appliance's estimation page from the demo account's events list and checks three things
 * in order. First, the day page's figures match the statistics the server returns for aggregation
 * 1. Second, the info button opens the help page in a WebView. Third, the share menu item starts a
 * chooser that sends a PNG screenshot of the page. The back press returns to the estimation page
 * before sharing, because the share item is read from the menu shown over that page.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.ui.fragment.event.EventsFragment;
import be.valretro.mobile.android.ui.fragment.webview.WebviewFragment;

import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;

public class EstimationFragmentTest extends AppTest {
	@Test
	public void dayPageShowsTheStatisticsInfoOpensHelpAndShareSendsTheScreen() throws Exception {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_events).performClick();
		ListView events = waitForPage(EventsFragment.class).getView().findViewById(R.id.fragment_events_list);
		waitFor("events", () -> events.getAdapter().getCount() > 0);
		// Clicks the first event with no row view, which opens the estimation page for that
		// event's appliance.
		events.performItemClick(null, 0, 0);
		EstimationFragment estimation = waitForPage(EstimationFragment.class);
		Appliance appliance = estimation.getArguments().getParcelable("EXTRA_APPLIANCE");
		// aggregation=1 is the day aggregation, the same value the adapter gives its first page.
		JsonObject day = serverGet("servicelocation/" + GlobalState.getServiceLocation().getId() + "/appliance/" + appliance.getId() + "/statistics?aggregation=1").getAsJsonObject();

		// The first child fragment is taken to be the day page.
		EstimationPageFragment page = (EstimationPageFragment) estimation.getChildFragmentManager().getFragments().get(0);
		// The on/off figure shows the server's count followed by " X", e.g. a count of 7 shows as
		// "7 X"; it is polled because the statistics load asynchronously.
		waitFor("the day's statistics", () -> page.mOnOffDay.getValue().equals(day.get("count").getAsInt() + " X"));
		assertEquals(activity.getString(R.string.estimations_onoff_day), ((android.widget.TextView) page.mOnOffDay.findViewById(R.id.custom_estimation_title)).getText().toString());
		assertEquals(activity.getString(R.string.estimation_power, String.valueOf(day.get("power").getAsInt())), page.mPower.getValue());

		page.getView().findViewById(R.id.fragment_estimations_info).performClick();
		WebviewFragment help = waitForPage(WebviewFragment.class);
		assertEquals("https://static.vendor.example/en/help/dna.html", shadowOf((WebView) help.getView().findViewById(R.id.fragment_webview_browser)).getLastLoadedUrl());
		activity.onBackPressed();

		waitForPage(EstimationFragment.class);
		activity.onOptionsItemSelected(activity.getOptionsMenu().findItem(R.id.menu_share));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream is a content URI from the app's file provider, under its pictures path, named
		// screenshot.png.
		assertEquals("content://be.valretro.mobile.android.fileprovider/pictures/screenshot.png", stream.toString());
		BitmapFactory.Options png = new BitmapFactory.Options();
		// Decodes the shared file from the app's external pictures directory so its pixel width
		// can be compared.
		BitmapFactory.decodeFile(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot.png").getPath(), png);
		// The PNG must be as wide as the estimation page's view, which shows the screenshot is of
		// that view.
		assertEquals(estimation.getView().getWidth(), png.outWidth);
	}
}
