/*
 * Helpers shared by the appliance page tests, which read and write the stub server's appliances
 * and events for the first stored location. They also find list rows, dialog items and text in
 * views, waiting where a page fills in later. stored returns the first appliance with a label in
 * the store's order, while row keeps the last matching child it sees.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceStatus;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


/**
 * Opens the appliance pages of the demo location and finds their rows and the appliances the server holds.
 */
abstract class ApplianceTest extends AppTest {

	protected long home() {
		// With more than one location, the home location depends on the store's iteration order.
		return server.store.get("locations").values().iterator().next().get("id").getAsLong();
	}

	protected JsonObject stored(String label) {
		// Returns null when no appliance has the label, which the delete and merge tests rely on.
		return server.store.get("appliance", home()).values().stream().filter(a -> label.equals(a.get("label").getAsString())).findFirst().orElse(null);
	}

	/** Adds an appliance to the server as its detection would, its load switched on at power watts a minute ago. */
	protected JsonObject addAppliance(String label, ApplianceStatus status, int channel, int power) {
		JsonObject a = new JsonObject();
		JsonArray loads = new JsonArray();
		// The new appliance gets a single load, whose id is drawn from the store's nextId.
		loads.add(server.store.nextId());
		a.addProperty("label", label);
		a.addProperty("type", "0000");
		a.addProperty("status", status.getValue());
		a.addProperty("channel", channel);
		a.addProperty("showEvents", true);
		a.add("loadIds", loads);
		// The store sets the appliance's id under the key id, and switchOn reads that id, so
		// adding must come first.
		server.store.add(server.store.get("appliance", home()), "id", a);
		// The event is placed 60 000 ms in the past, so it lies before the page is opened.
		return switchOn(a, power, System.currentTimeMillis() - 60_000);
	}

	/** An event of the appliance's first load switching on at time. */
	protected JsonObject switchOn(JsonObject appliance, int power, long time) {
		JsonObject on = new JsonObject();
		on.add("applianceId", appliance.get("id"));
		on.add("loadId", appliance.getAsJsonArray("loadIds").get(0));
		on.add("label", appliance.get("label"));
		on.add("type", appliance.get("type"));
		on.addProperty("power", power);
		on.addProperty("timestamp", time);
		server.store.add(server.store.get("event", home()), "id", on);
		// Returns the appliance, not the event, so callers can chain calls such as addProperty on
		// the result.
		return appliance;
	}

	protected AppliancesFragment openAppliances() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_appliances).performClick();
		return waitForPage(AppliancesFragment.class);
	}

	protected ExpandableListView list() {
		return page().getView().findViewById(R.id.fragment_appliances_expandable_list);
	}

	/** The row of the list that shows label, waiting for it. */
	protected View row(String label) {
		// A one-element array lets the lambda hand back the row, because a captured local must be
		// effectively final.
		View[] found = new View[1];
		waitFor("row " + label, () -> {
			// The loop condition checks the page on each pass, because a click may have left the
			// appliances page or its view may not exist yet; then nothing is found and waitFor
			// tries again.
			for (int i = 0; page() instanceof AppliancesFragment && page().getView() != null && i < list().getChildCount(); i++) {
				// A later match overwrites an earlier one, so with repeated labels the last
				// visible row is returned.
				if (shows(list().getChildAt(i).findViewById(R.id.consumption_item_label), label)) found[0] = list().getChildAt(i);
			}
			return found[0] != null;
		});
		return found[0];
	}

	protected String value(String label) {
		return ((TextView) row(label).findViewById(R.id.consumption_item_value)).getText().toString();
	}

	protected <T extends Fragment> T open(String label, Class<T> page) {
		View row = row(label);
		// The position comes from the list itself, so the click reports where the row really sits.
		list().performItemClick(row, list().getPositionForView(row), 0);
		return waitForPage(page);
	}

	protected void clickItem(String text) {
		AlertDialog dialog = dialog();
		for (int i = 0; i < dialog.getListView().getCount(); i++) {
			// Each item view is built from the adapter rather than read from the list, so items
			// off screen are checked too.
			if (shows(dialog.getListView().getAdapter().getView(i, null, dialog.getListView()), text)) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		// An item that is missing fails the test at once instead of waiting.
		throw new AssertionError("no item " + text);
	}

	protected static boolean shows(View view, String text) {
		// A text view matches only on its whole text, a view group matches if any descendant does,
		// searched depth first, and any other view never matches.
		if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
		}
		return false;
	}

	protected void save() {
		// Save is fired as the options menu item with no flags.
		activity.getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
	}
}
