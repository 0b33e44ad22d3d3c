package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * Opens the triggers page of the demo user's location and reads the location's triggers back from the server.
 */
public abstract class TriggersTest extends AppTest {
	/**
	 * Opens the triggers page from the drawer and waits for its list of n triggers.
	 */
	protected ListView openTriggers(int n) {
		activity.findViewById(R.id.menu_item_triggers).performClick();
		return listed(n);
	}

	/**
	 * Waits for the triggers page and its list of n triggers.
	 */
	protected ListView listed(int n) {
		ListView list = waitForPage(TriggersFragment.class).getView().findViewById(R.id.fragment_triggers);
		waitFor(n + " triggers listed", () -> list.getCount() == n);
		return list;
	}

	/**
	 * From the triggers page: adds a trigger and waits for its detail page.
	 */
	protected TriggerDetailFragment addTrigger() {
		activity.getOptionsMenu().performIdentifierAction(R.id.menu_trigger_add, 0);
		return waitForPage(TriggerDetailFragment.class);
	}

	/**
	 * From a trigger's detail page: opens its event types and taps the row of that type.
	 */
	protected void chooseType(TriggerType type) {
		waitForPage(TriggerDetailFragment.class).getView().findViewById(R.id.fragment_trigger_event_type).performClick();
		tapType(type);
	}

	/**
	 * On the event types: taps the row of that type.
	 */
	protected void tapType(TriggerType type) {
		ListView types = waitForPage(TriggerTypeFragment.class).getView().findViewById(R.id.fragment_trigger_type_list);
		types.performItemClick(null, TriggerType.getAcceptedTriggerTypes().indexOf(type), 0);
	}

	/**
	 * Back on the event types: presses done, names the trigger, saves it and returns it as the server holds it.
	 */
	protected Trigger saveAs(String label) {
		waitForPage(TriggerTypeFragment.class);
		menu(R.id.menu_done);
		fill(waitForPage(TriggerDetailFragment.class).getView(), R.id.fragment_trigger_name, label);
		menu(R.id.menu_save);
		waitForPage(TriggersFragment.class);
		return trigger(label);
	}

	/**
	 * Presses the menu item with that id on the current page.
	 */
	protected void menu(int id) {
		activity.getOptionsMenu().performIdentifierAction(id, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	protected List<Trigger> triggers() {
		try {
			return ValretroApiAdapter.createGson().fromJson(serverGet("servicelocation/" + GlobalState.getServiceLocation().getId() + "/homecontrol/trigger"),
					new TypeToken<List<Trigger>>() { }.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	protected Trigger trigger(String label) {
		return triggers().stream().filter(t -> label.equals(t.getLabel())).findFirst().orElse(null);
	}
}
