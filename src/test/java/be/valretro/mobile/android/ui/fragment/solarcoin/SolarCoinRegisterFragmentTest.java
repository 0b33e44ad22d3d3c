/*
 * Registers the demo location for SolarCoin through the settings flow and checks the form's
 * validation. A valid form leads to a confirmation page and stores a solarcoin record keyed by the
 * location id. In that record the country comes from a list and the installation date is in epoch
 * seconds. Empty fields turn their hints red. A malformed e-mail and a fractional capacity turn
 * their own text red, while valid fields stay black.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.mobile.android.util.Country;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SolarCoinRegisterFragmentTest extends AppTest {

	@Test
	public void settingsRegisterSolarCoinThroughInfoAndForm() {
		View form = openForm();
		long loc = GlobalState.getServiceLocation().getId();
		// fillForm returns the form's view as rebuilt after the country page, so the continue
		// button is looked up on that view.
		fillForm(form, "ann@example.com").findViewById(R.id.register_continue).performClick();
		// The confirmation page's second button returns to the settings page.
		waitForPage(SolarCoinConfirmationFragment.class).getView().findViewById(R.id.install_btn2).performClick();
		SettingsFragment settings = waitForPage(SettingsFragment.class);
		// The record is keyed by the location id as a string.
		JsonObject stored = server.store.get("solarcoin").get(String.valueOf(loc));
		assertEquals("Ann", stored.get("firstName").getAsString());
		assertEquals("Belgium", stored.get("country").getAsString());
		assertEquals(5, stored.get("capacity").getAsInt());
		// The stored date is in seconds, so it is multiplied by 1000 for Date. The picker's 2020,
		// 4, 1 formats as 2020-05-01 in the default time zone.
		assertEquals("2020-05-01", new SimpleDateFormat("yyyy-MM-dd").format(new Date(stored.get("installationDate").getAsLong() * 1000)));
		// The local meta info now reports SolarCoin, and the settings item then opens SolarCoin
		// settings instead of the info page openForm passed through.
		assertTrue(GlobalState.getServiceLocationMetaInfo().hasSolarCoin());
		settings.getView().findViewById(R.id.settings_solarcoin).performClick();
		waitForPage(SolarCoinSettingsFragment.class);
	}

	@Test
	public void formRefusesEmptyFieldsAWrongEmailAndCapacity() {
		View form = openForm();
		// Continuing with an empty form marks required fields through their hint colour, since
		// they have no text to colour.
		form.findViewById(R.id.register_continue).performClick();
		assertEquals(Color.RED, ((EditText) form.findViewById(R.id.register_first_name)).getCurrentHintTextColor());
		assertEquals(Color.RED, ((TextView) form.findViewById(R.id.register_installation_date)).getCurrentHintTextColor());
		// Runs the main-looper work queued by the refused submit before the form is filled.
		shadowOf(Looper.getMainLooper()).idle();

		// An address without @ and a capacity of 4.5 must both be refused.
		View filled = fillForm(form, "ann.example.com");
		((EditText) filled.findViewById(R.id.register_capacity)).setText("4.5");
		filled.findViewById(R.id.register_continue).performClick();
		// Invalid fields get red text while valid ones stay black.
		assertEquals(Color.RED, ((EditText) filled.findViewById(R.id.register_email)).getCurrentTextColor());
		assertEquals(Color.RED, ((EditText) filled.findViewById(R.id.register_capacity)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((EditText) filled.findViewById(R.id.register_first_name)).getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) filled.findViewById(R.id.register_installation_date)).getCurrentTextColor());
		shadowOf(Looper.getMainLooper()).idle();

		((EditText) filled.findViewById(R.id.register_email)).setText("@");
		((EditText) filled.findViewById(R.id.register_capacity)).setText("4");
		// A lone @ passes the e-mail check and 4 passes as a whole capacity. The stored record
		// keeps the address exactly as typed.
		filled.findViewById(R.id.register_continue).performClick();
		waitForPage(SolarCoinConfirmationFragment.class);
		assertEquals("@", server.store.get("solarcoin").values().iterator().next().get("email").getAsString());
	}

	/** Logs in, then Settings, SolarCoin, its info and learn-more pages, to the form. */
	private View openForm() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_solarcoin).performClick();
		waitForPage(SolarCoinInfoFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(SolarCoinLearnMoreFragment.class).getView().findViewById(R.id.learnmore_next).performClick();
		return waitForPage(SolarCoinRegisterFragment.class).getView();
	}

	/** Types the fields, picks Belgium in the country list and a date in the picker; returns the form's new view. */
	private View fillForm(View form, String email) {
		((EditText) form.findViewById(R.id.register_first_name)).setText("Ann");
		((EditText) form.findViewById(R.id.register_last_name)).setText("Peeters");
		((EditText) form.findViewById(R.id.register_email)).setText(email);
		((EditText) form.findViewById(R.id.register_street)).setText("Main street");
		((EditText) form.findViewById(R.id.register_street_number)).setText("12");
		((EditText) form.findViewById(R.id.register_zipcode)).setText("1000");
		((EditText) form.findViewById(R.id.register_city)).setText("Brussels");
		((EditText) form.findViewById(R.id.register_capacity)).setText("5");
		// The country is chosen on a separate page, after which the form is shown again with a new
		// view. The typed values must survive that round trip.
		form.findViewById(R.id.register_country).performClick();
		RecyclerView countries = waitForPage(SelectCountryFragment.class).getView().findViewById(R.id.select_country_list);
		// Finds Belgium's index in Country.getAll(), which must match the list's row order. If the
		// name is absent, the loop runs past the end and throws.
		int belgium = 0;
		while (!Country.getAll().get(belgium).name.equals("Belgium")) belgium++;
		clickItem(countries, belgium);
		// Fetches the form again, because the earlier view belongs to the page shown before the
		// country list.
		form = waitForPage(SolarCoinFormFragment.class).getView();
		form.findViewById(R.id.register_installation_date).performClick();
		// Polls until the latest dialog is a showing DatePickerDialog, since the click may open it
		// on a later task.
		waitFor("date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 4 is May.
		picker.updateDate(2020, 4, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Drains the main looper so the picked date reaches the form before the view is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return form;
	}
}
