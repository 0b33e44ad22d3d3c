/*
 * Checks the settings page for the demo monitor and a currency change that reaches the server and
 * the rates page. Every settings item must be visible, and the currency starts as the euro sign.
 * Choosing the US dollar from the currency list must update the label, the location's stored
 * electricityCurrency and the unit suffix on the rates page.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class SettingsFragmentTest extends AppTest {
	@Test
	public void settingsShowTheMonitorsItemsAndChangeTheCurrency() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		SettingsFragment settings = waitForPage(SettingsFragment.class);
		for (View item : new View[]{settings.location, settings.valretro, settings.gasWater, settings.rates, settings.currency, settings.aanbieders, settings.solarcoin, settings.expert_mode}) {
			assertEquals(View.VISIBLE, item.getVisibility());
		}
		assertEquals("€", settings.currency.mSubLabel.getText().toString());

		settings.currency.performClick();
		RecyclerView list = waitForPage(SelectCurrencyFragment.class).getView().findViewById(R.id.select_country_list);
		// Rebuilds the list's order, with every available currency sorted by display name, to find
		// the dollar's position. This relies on the page sorting the same way in the same locale.
		List<Currency> currencies = new ArrayList<>(Currency.getAvailableCurrencies());
		currencies.sort((c1, c2) -> c1.getDisplayName().compareTo(c2.getDisplayName()));
		int dollar = currencies.indexOf(Currency.getInstance("USD"));
		// Scrolls first because the RecyclerView binds only rows near the visible area; the view
		// holder is null until the row is laid out.
		list.scrollToPosition(dollar);
		waitFor("dollar row", () -> list.findViewHolderForAdapterPosition(dollar) != null);
		View row = list.findViewHolderForAdapterPosition(dollar).itemView;
		assertEquals("$", ((TextView) row.findViewById(R.id.currency_symbol)).getText().toString());
		row.performClick();

		SettingsFragment back = waitForPage(SettingsFragment.class);
		// The new symbol appears asynchronously after the page returns, so it is polled.
		waitFor("new symbol", () -> back.currency.mSubLabel.getText().toString().equals("$"));
		assertEquals("USD", server.store.get("locations").get(String.valueOf(GlobalState.getServiceLocation().getId())).get("electricityCurrency").getAsString());
		back.rates.performClick();
		TextView unit = waitForPage(RatesFragment.class).energyRate2.findViewById(R.id.edit_postfix);
		assertEquals("$/kWh", unit.getText().toString());
	}
}
