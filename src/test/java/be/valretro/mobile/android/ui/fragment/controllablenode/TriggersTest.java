package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.system.location.GeoFencingBroadcastReceiver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;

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
		waitFor(label + " saved", () -> !(page() instanceof TriggerDetailFragment));
		return trigger(label);
	}

	/**
	 * Presses the menu item with that id on the current page.
	 */
	protected void menu(int id) {
		activity.getOptionsMenu().performIdentifierAction(id, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * The user has granted the location permission and the device knows its position.
	 */
	protected static void deviceAt(double latitude, double longitude) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(latitude, longitude));
	}

	protected static Location location(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	/**
	 * The intents started for GeoFencingBroadcastReceiver since the last call; other started services are dropped.
	 */
	protected static List<Intent> geofenceIntents() {
		List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
				.filter(i -> GeoFencingBroadcastReceiver.class.getName().equals(i.getComponent().getClassName())).collect(Collectors.toList());
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		return intents;
	}

	/**
	 * The demo location's id on the server.
	 */
	protected long home() {
		return server.store.get("locations").values().iterator().next().get("id").getAsLong();
	}

	/**
	 * The demo location's plug with that label, as the server stores it.
	 */
	protected JsonObject node(String label) {
		return server.store.get("node", home()).values().stream().filter(n -> label.equals(n.get("label").getAsString())).findFirst().get();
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
