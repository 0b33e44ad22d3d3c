/*
 * Checks currency formatting: amounts round to the currency's decimal count, have no thousands
 * grouping and put the symbol after a space.
 */
package be.valretro.mobile.android.util;

import static org.junit.Assert.assertEquals;

import java.util.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilTest {
	@Test
	public void amountsTakeTheCurrencysDecimalsAndSymbolWithoutGrouping() {
		assertEquals("12.30 $", LocaleUtil.formatCurrency(Currency.getInstance("USD"), 12.3));
		assertEquals("1234.57 €", LocaleUtil.formatCurrency(Currency.getInstance("EUR"), 1234.567));
		// The yen has no decimals, so no fraction is printed.
		assertEquals("1234 ¥", LocaleUtil.formatCurrency(Currency.getInstance("JPY"), 1234));
		// Without a currency, two decimals and no symbol are used.
		assertEquals("1234.50", LocaleUtil.formatCurrency(1234.5));
		assertEquals("kr", LocaleUtil.getCurrencySymbol(Currency.getInstance("SEK")));
		// The franc's symbol falls back to its code.
		assertEquals("CHF", LocaleUtil.getCurrencySymbol(Currency.getInstance("CHF")));
	}
}
