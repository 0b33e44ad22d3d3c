/*
 * Goes through event types that open a dialog on the types page. Sunset takes a delay from two
 * pickers and uses the location's stored position. When the location has no position, sunrise
 * first saves the device's position to the server. A threshold needs a number, and its direction
 * can turn the type into ACTIVE_POWER_BELOW. The appliance type offers a list of appliances from
 * which the fridge is picked.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TriggerTypeFragmentTest extends TriggersTest {
	@Test
	public void sunsetTakesTheLocationsPositionAndSunriseFirstStoresTheCurrentPosition() {
		loginAsDemo();
		openTriggers(1);
		addTrigger().getView().findViewById(R.id.fragment_trigger_switch_on).performClick();
		chooseType(TriggerType.SUNSET);
		// The value 15 with label index 0 is saved as a delay of -15, so index 0 gives a negative
		// delay.
		AlertDialog delay = dialog();
		((NumberPicker) delay.findViewById(R.id.dialog_number_picker)).setValue(15);
		((NumberPicker) delay.findViewById(R.id.dialog_number_picker_label)).setValue(0);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		Trigger sunset = saveAs("Sunset");
		assertEquals(TriggerType.SUNSET, sunset.getType());
		assertEquals(-15, (int) sunset.getDelay());
		// These coordinates are the location's stored position, because no device position was set
		// in this part of the test.
		assertEquals(50.8503, sunset.getLatitude(), 1e-6);
		assertEquals(4.3517, sunset.getLongitude(), 1e-6);

		// Writing into the stub server's store zeroes the location's coordinates; as the wait
		// below shows, the app then treats the location as having no position.
		JsonObject home = server.store.get("locations").get(String.valueOf(GlobalState.getServiceLocation().getId()));
		home.addProperty("latitude", 0);
		home.addProperty("longitude", 0);
		deviceAt(51.05, 3.72);
		// The restart makes the app load the location with the zeroed coordinates. Two triggers
		// are expected afterwards because the sunset trigger was saved.
		restart(null);
		waitForPage(HomeFragment.class);
		openTriggers(2);
		addTrigger().getView().findViewById(R.id.fragment_trigger_switch_on).performClick();
		chooseType(TriggerType.SUNRISE);
		// The first positive button answers the prompt to store the position. The second, at 551,
		// accepts the delay dialog untouched, which gives a delay of 0.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitFor("position stored", () -> home.get("latitude").getAsDouble() == 51.05 && home.get("longitude").getAsDouble() == 3.72);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		Trigger sunrise = saveAs("Sunrise");
		assertEquals(TriggerType.SUNRISE, sunrise.getType());
		assertEquals(0, (int) sunrise.getDelay());
	}

	@Test
	public void thresholdTakesItsDirectionAndApplianceOnlyRecognisedAppliances() {
		loginAsDemo();
		openTriggers(1);
		addTrigger().getView().findViewById(R.id.fragment_trigger_switch_on).performClick();
		chooseType(TriggerType.ACTIVE_POWER);
		((EditText) dialog().findViewById(R.id.dialog_threshold_watt)).setText("");
		// An empty watt field is refused with the number-format toast, so tapType reopens the
		// dialog from the type row.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.rates_number_format_error), ShadowToast.getTextOfLatestToast());
		tapType(TriggerType.ACTIVE_POWER);
		AlertDialog threshold = dialog();
		((EditText) threshold.findViewById(R.id.dialog_threshold_watt)).setText("500");
		((RadioButton) threshold.findViewById(R.id.dialog_threshold_radiobutton_inferior)).setChecked(true);
		// With 500 and the inferior radio button checked, the chosen ACTIVE_POWER is saved as
		// ACTIVE_POWER_BELOW with a threshold of 500.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		Trigger below = saveAs("Below 500 W");
		assertEquals(TriggerType.ACTIVE_POWER_BELOW, below.getType());
		assertEquals(500, (int) below.getThreshold());

		// Back on the list, the sunset trigger and the one just saved make two.
		listed(2);
		addTrigger().getView().findViewById(R.id.fragment_trigger_switch_on).performClick();
		chooseType(TriggerType.APPLIANCE_EVENT);
		// The fridge's server id is read from the store so it can be compared with the saved
		// applianceId.
		JsonObject fridge = server.store.get("appliance", GlobalState.getServiceLocation().getId()).values().stream()
				.filter(a -> "Fridge".equals(a.get("label").getAsString())).findFirst().get();
		waitFor("appliances offered", () -> shadowOf(dialog()).getItems() != null);
		// Exactly one item, the fridge, is offered.
		assertEquals(1, shadowOf(dialog()).getItems().length);
		assertEquals("Fridge", shadowOf(dialog()).getItems()[0].toString());
		shadowOf(dialog()).clickOnItem(0);
		Trigger appliance = saveAs("Fridge on");
		assertEquals(TriggerType.APPLIANCE_EVENT, appliance.getType());
		assertEquals(fridge.get("id").getAsLong(), (long) appliance.getApplianceId());
	}
}
