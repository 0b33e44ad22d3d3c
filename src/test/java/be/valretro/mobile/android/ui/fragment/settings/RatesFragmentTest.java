/*
 * Exercises the rates page against the stub server. It covers the day and night electricity
 * prices, the hours and days of the second rate, and the checks on missing or malformed prices. It
 * also covers switching the night rate on and off for a new location. Helpers open the page
 * through the settings screen and read the server's rate table for the current location, picking a
 * rate by its type number. Hour pickers are driven through their dialog, with the 12- or 24-hour
 * clock chosen through the system setting before the picker opens.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.RateTypes;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RatesFragmentTest extends AppTest {
	/**
	 * Logs in as demo first; tests that log in another account call rates() directly.
	 */
	private RatesFragment openRates() {
		loginAsDemo();
		return rates();
	}

	/**
	 * The second rate layout turning visible is the sign that the page has received its rates.
	 */
	private RatesFragment rates() {
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).rates.performClick();
		RatesFragment rates = waitForPage(RatesFragment.class);
		waitFor("rates", () -> rates.lineaLayoutRate2.getVisibility() == View.VISIBLE);
		return rates;
	}

	private Map<String, JsonObject> serverRates() {
		return server.store.get("rate", GlobalState.getServiceLocation().getId());
	}

	private JsonObject serverRate(RateTypes type) {
		// Takes the first rate whose rateType equals the enum's value; get() throws when none
		// matches, which fails the test.
		return serverRates().values().stream().filter(r -> r.get("rateType").getAsInt() == type.getValue()).findFirst().get();
	}

	private static String text(CustomDualItem item) {
		// The sub label is where the item shows its current value.
		return item.mSubLabel.getText().toString();
	}

	/**
	 * hour goes to the hour picker and amPm to the second picker. In twelve-hour mode 0 is AM and
	 * 1 is PM, so (9, 1) saves as 21.
	 */
	private void pickHour(int hour, int amPm) {
		AlertDialog picker = dialog();
		((NumberPicker) picker.findViewById(R.id.dialog_hour_picker)).setValue(hour);
		((NumberPicker) picker.findViewById(R.id.dialog_hour_picker_am_pm)).setValue(amPm);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void dayAndNightRatesSaveTheirHoursDaysAndPrices() {
		// Twelve-hour clock, so the start picker has an AM/PM column.
		ShadowSettings.set24HourTimeFormat(false);
		RatesFragment rates = openRates();
		assertTrue(rates.enableDualRate.isChecked());
		assertEquals("0.18", rates.energyRate1.getValue());
		assertEquals("0.25", rates.energyRate2.getValue());
		// Demo data starts with both rates active, prices 0.18 and 0.25, and the second rate
		// starting at 22:00 every day.
		assertEquals("22:00", text(rates.rateStartAt));
		assertEquals("Night rate", ((TextView) rates.getView().findViewById(R.id.fragment_rates_rate_one)).getText().toString());
		assertEquals(activity.getString(R.string.dialog_day_every_day), text(rates.selectDays));

		rates.rateStartAt.performClick();
		// 9 with PM becomes 21:00.
		pickHour(9, 1);
		rates.selectDays.performClick();
		// Clicks day options 0 and 2 before confirming; the result reads as weekend and is saved
		// as dayType 3.
		shadowOf(dialog()).clickOnItem(0);
		shadowOf(dialog()).clickOnItem(2);
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("21:00", text(rates.rateStartAt));
		assertEquals(activity.getString(R.string.dialog_day_weekend), text(rates.selectDays));
		// The second energy field is the price saved under RATE_1, as the check after saving
		// shows.
		rates.energyRate2.setValue("0.3");
		shadowOf(activity).clickMenuItem(R.id.menu_rates_save);

		// Saving returns to the settings page, and the server's rates are read only after that.
		waitForPage(SettingsFragment.class);
		// Prices are doubles, so they are compared within 1e-9.
		assertEquals(0.3, serverRate(RateTypes.RATE_1).get("electricityCost").getAsDouble(), 1e-9);
		assertEquals(21, serverRate(RateTypes.RATE_2).get("fromTime").getAsInt());
		assertEquals(3, serverRate(RateTypes.RATE_2).get("dayType").getAsInt());
	}

	@Test
	public void missingOrMalformedPricesAreCaughtThenAValidOneCreatesTheRate() {
		// Clears the rate table of the store's first location before the page opens, so it starts
		// with no prices.
		server.store.get("rate", Long.parseLong(server.store.get("locations").keySet().iterator().next())).clear();
		RatesFragment rates = openRates();

		// Saving with no price shows the failure toast and sends nothing.
		shadowOf(activity).clickMenuItem(R.id.menu_rates_save);
		assertEquals(activity.getString(R.string.fail_saved_rate), ShadowToast.getTextOfLatestToast());
		// A comma as the decimal separator triggers the number-format dialog, and the server's
		// rate table stays empty.
		rates.energyRate2.setValue("0,25");
		rates.solarRate2.setValue("0.1");
		rates.rateWater.setValue("0.004");
		rates.rateGas.setValue("0.8");
		shadowOf(activity).clickMenuItem(R.id.menu_rates_save);
		assertEquals(activity.getString(R.string.rates_number_format_error), shadowOf(dialog()).getMessage().toString());
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(serverRates().isEmpty());

		// With a dot the same price is accepted and creates exactly one rate, whose
		// electricityCost is 0.25 under RATE_1.
		rates.energyRate2.setValue("0.25");
		shadowOf(activity).clickMenuItem(R.id.menu_rates_save);
		waitForPage(SettingsFragment.class);
		assertEquals(1, serverRates().size());
		assertEquals(0.25, serverRate(RateTypes.RATE_1).get("electricityCost").getAsDouble(), 1e-9);
	}

	@Test
	public void aNewLocationsNightRateIsEnabledAtOnceAndDisabledAfterConfirming() {
		// A fresh location for the friend account, with the second monitor installed, so the page
		// starts with the night rate off.
		JsonObject flat = server.addLocation(server.accountByName("friend@example.com"), "Flat", 51.05, 3.72, "Europe/Brussels", "EUR");
		server.install(flat.get("id").getAsLong(), server.store.get("monitors").get("5010000002"));
		start();
		logIn("friend@example.com", "friend1234");
		waitForPage(HomeFragment.class);
		RatesFragment rates = rates();
		assertFalse(rates.enableDualRate.isChecked());
		// the page asks for the rates twice (view and resume): the second answer must not land after the refresh's request
		long settled = System.currentTimeMillis() + 1000;
		// The condition reads only the clock, so waitFor serves as a one-second pause while other
		// tasks keep running.
		waitFor("both answers", () -> System.currentTimeMillis() > settled);

		// Enabling takes effect at once, with no dialog, and the server's RATE_2 becomes active.
		rates.enableDualRate.performClick();
		waitFor("dual rate", () -> rates.lineaLayoutRate1.getVisibility() == View.VISIBLE);
		assertFalse(serverRate(RateTypes.RATE_2).get("inactive").getAsBoolean());
		assertTrue(rates.enableDualRate.isChecked());

		rates.enableDualRate.performClick();
		// Disabling asks for confirmation; only after the positive button is RATE_2 marked
		// inactive on the server.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitFor("single rate", () -> rates.lineaLayoutRate1.getVisibility() == View.GONE);
		assertTrue(serverRate(RateTypes.RATE_2).get("inactive").getAsBoolean());
	}

	@Test
	public void hourPickerReadsTheTwelveAndTwentyFourHourClocks() {
		// Twelve-hour clock, so the picker shows 1 to 12 plus AM/PM.
		ShadowSettings.set24HourTimeFormat(false);
		RatesFragment rates = openRates();

		rates.rateStartAt.performClick();
		AlertDialog picker = dialog();
		// The picker opens at the current start, 22:00, which shows as 10 with PM (1).
		assertEquals(10, ((NumberPicker) picker.findViewById(R.id.dialog_hour_picker)).getValue());
		assertEquals(1, ((NumberPicker) picker.findViewById(R.id.dialog_hour_picker_am_pm)).getValue());
		// Twelve with AM maps to 0:00 and twelve with PM to 12:00, the two edge cases of the
		// twelve-hour conversion.
		pickHour(12, 0);
		assertEquals("0:00", text(rates.rateStartAt));
		rates.rateEndAt.performClick();
		pickHour(12, 1);
		assertEquals("12:00", text(rates.rateEndAt));

		// Switching to 24 hours while the page is open changes the next picker: its maximum is 23,
		// and 23 with an amPm value of 0 saves as 23:00.
		ShadowSettings.set24HourTimeFormat(true);
		rates.rateEndAt.performClick();
		assertEquals(23, ((NumberPicker) dialog().findViewById(R.id.dialog_hour_picker)).getMaxValue());
		pickHour(23, 0);
		assertEquals("23:00", text(rates.rateEndAt));
	}
}
