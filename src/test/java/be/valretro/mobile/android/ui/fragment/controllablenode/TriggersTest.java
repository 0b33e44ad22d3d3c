package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.Trigger;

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
