package be.valretro.mobile.android.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formatting helpers based on the default locale. The format fields are static and shared by every
 * caller.
 */
public class LocaleUtil {

    /**
     * The locale is captured once at class load, so a later change of the default locale is not
     * picked up here, unlike getLocale().
     */
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.getDefault());

    private static final DecimalFormat CURRENCY_FORMAT = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());

    static {
        //noinspection SpellCheckingInspection
        CURRENCY_FORMAT.applyPattern("###.##");
        // The pattern has no grouping and at most 2 fraction digits, with locale-specific
        // separators kept. For example, 1234.5 formats as 1234.50 and 3.456 as 3.46 under the
        // default half-even rounding.
        CURRENCY_FORMAT.setMinimumFractionDigits(2);
    }

    /**
     * Symbol overrides keyed by ISO 4217 currency code. Codes not listed fall back to
     * Currency.getSymbol().
     */
    private static final Map<String, String> CURRENCY_SYMBOLS = new HashMap<>();
    static {
        // symbols used instead of Currency#getSymbol

        CURRENCY_SYMBOLS.put("USD", "$");
        CURRENCY_SYMBOLS.put("SEK", "kr");
        CURRENCY_SYMBOLS.put("AUD", "$");
        CURRENCY_SYMBOLS.put("BRL", "R$");
        CURRENCY_SYMBOLS.put("CAD", "$");
        CURRENCY_SYMBOLS.put("CNY", "元");
        CURRENCY_SYMBOLS.put("HKD", "$");
        CURRENCY_SYMBOLS.put("JPY", "¥");
        CURRENCY_SYMBOLS.put("ALL", "Lek");
        CURRENCY_SYMBOLS.put("AFN", "؋");
        CURRENCY_SYMBOLS.put("ARS", "$");
        CURRENCY_SYMBOLS.put("AWG", "ƒ");
        CURRENCY_SYMBOLS.put("AZN", "ман");
        CURRENCY_SYMBOLS.put("BSD", "$");
        CURRENCY_SYMBOLS.put("BBD", "$");
        CURRENCY_SYMBOLS.put("BYR", "p.");
        CURRENCY_SYMBOLS.put("BZD", "BZ$");
        CURRENCY_SYMBOLS.put("BMD", "$");
        CURRENCY_SYMBOLS.put("BOB", "Bs");
        CURRENCY_SYMBOLS.put("BAM", "KM");
        CURRENCY_SYMBOLS.put("BWP", "P");
        CURRENCY_SYMBOLS.put("BGN", "лв");
        CURRENCY_SYMBOLS.put("BND", "$");
        CURRENCY_SYMBOLS.put("ETB", "Br");
        CURRENCY_SYMBOLS.put("KHR", "៛");
        CURRENCY_SYMBOLS.put("KYD", "$");
        CURRENCY_SYMBOLS.put("CLP", "$");
        CURRENCY_SYMBOLS.put("COP", "$");
        CURRENCY_SYMBOLS.put("CRC", "₡");
        CURRENCY_SYMBOLS.put("DZD", "دج");
        CURRENCY_SYMBOLS.put("HRK", "kn");
        CURRENCY_SYMBOLS.put("CUP", "₱");
        CURRENCY_SYMBOLS.put("CZK", "Kč");
        CURRENCY_SYMBOLS.put("DKK", "kr");
        CURRENCY_SYMBOLS.put("DOP", "RD$");
        CURRENCY_SYMBOLS.put("XCD", "$");
        CURRENCY_SYMBOLS.put("EGP", "£");
        CURRENCY_SYMBOLS.put("SVC", "$");
        CURRENCY_SYMBOLS.put("FKP", "£");
        CURRENCY_SYMBOLS.put("FJD", "$");
        CURRENCY_SYMBOLS.put("GHS", "¢");
        CURRENCY_SYMBOLS.put("GIP", "£");
        CURRENCY_SYMBOLS.put("GTQ", "Q");
        CURRENCY_SYMBOLS.put("GGP", "£");
        CURRENCY_SYMBOLS.put("GYD", "$");
        CURRENCY_SYMBOLS.put("HNL", "L");
        CURRENCY_SYMBOLS.put("HUF", "Ft");
        CURRENCY_SYMBOLS.put("ISK", "kr");
        CURRENCY_SYMBOLS.put("INR", "₹");
        CURRENCY_SYMBOLS.put("IDR", "Rp");
        CURRENCY_SYMBOLS.put("IRR", "﷼");
        CURRENCY_SYMBOLS.put("IMP", "£");
        CURRENCY_SYMBOLS.put("ILS", "₪");
        CURRENCY_SYMBOLS.put("JMD", "J$");
        CURRENCY_SYMBOLS.put("JEP", "£");
        CURRENCY_SYMBOLS.put("KPW", "₩");
        CURRENCY_SYMBOLS.put("KRW", "₩");
        CURRENCY_SYMBOLS.put("KGS", "лв");
        CURRENCY_SYMBOLS.put("LAK", "₭");
        CURRENCY_SYMBOLS.put("LBP", "£");
        CURRENCY_SYMBOLS.put("LRD", "$");
        CURRENCY_SYMBOLS.put("MAD", ".د.م");
        CURRENCY_SYMBOLS.put("MGA", "Ar");
        CURRENCY_SYMBOLS.put("MKD", "ден");
        CURRENCY_SYMBOLS.put("MYR", "RM");
        CURRENCY_SYMBOLS.put("MUR", "₨");
        CURRENCY_SYMBOLS.put("MXN", "$");
        CURRENCY_SYMBOLS.put("MNT", "₮");
        CURRENCY_SYMBOLS.put("MZN", "MT");
        CURRENCY_SYMBOLS.put("NAD", "$");
        CURRENCY_SYMBOLS.put("NPR", "₨");
        CURRENCY_SYMBOLS.put("ANG", "ƒ");
        CURRENCY_SYMBOLS.put("NIO", "C$");
        CURRENCY_SYMBOLS.put("NGN", "₦");
        CURRENCY_SYMBOLS.put("NOK", "kr");
        CURRENCY_SYMBOLS.put("OMR", "﷼");
        CURRENCY_SYMBOLS.put("PKR", "₨");
        CURRENCY_SYMBOLS.put("PAB", "B/.");
        CURRENCY_SYMBOLS.put("PYG", "Gs");
        CURRENCY_SYMBOLS.put("PEN", "S/.");
        CURRENCY_SYMBOLS.put("PHP", "₱");
        CURRENCY_SYMBOLS.put("PLN", "zł");
        CURRENCY_SYMBOLS.put("QAR", "ر.ق");
        CURRENCY_SYMBOLS.put("RON", "lei");
        CURRENCY_SYMBOLS.put("RUB", "руб");
        CURRENCY_SYMBOLS.put("SHP", "£");
        CURRENCY_SYMBOLS.put("SAR", "﷼");
        CURRENCY_SYMBOLS.put("RSD", "Дин.");
        CURRENCY_SYMBOLS.put("SCR", "₨");
        CURRENCY_SYMBOLS.put("SGD", "$");
        CURRENCY_SYMBOLS.put("SBD", "$");
        CURRENCY_SYMBOLS.put("SOS", "S");
        CURRENCY_SYMBOLS.put("ZAR", "R");
        CURRENCY_SYMBOLS.put("LKR", "₨");
        CURRENCY_SYMBOLS.put("SRD", "$");
        CURRENCY_SYMBOLS.put("SYP", "£");
        CURRENCY_SYMBOLS.put("TWD", "NT$");
        CURRENCY_SYMBOLS.put("THB", "฿");
        CURRENCY_SYMBOLS.put("TRY", "₺");
        CURRENCY_SYMBOLS.put("TTD", "TT$");
        CURRENCY_SYMBOLS.put("TVD", "$");
        CURRENCY_SYMBOLS.put("UAH", "₴");
        CURRENCY_SYMBOLS.put("UYU", "$U");
        CURRENCY_SYMBOLS.put("UZS", "лв");
        CURRENCY_SYMBOLS.put("VEF", "Bs");
        CURRENCY_SYMBOLS.put("VND", "₫");
        CURRENCY_SYMBOLS.put("YER", "﷼");
        CURRENCY_SYMBOLS.put("XPF", "F");
        CURRENCY_SYMBOLS.put("ZWD", "Z$");
        CURRENCY_SYMBOLS.put("AED", "د.إ");
    }

    /**
     * @param amount energy price
     * @return formatted according to user locale (comma or dot according to user locale)
     */
    public static String formatCurrency(double amount) {
        // Uses the shared format, which the Currency overload does not change, so the result
        // has 2 decimals.
        return CURRENCY_FORMAT.format(amount);
    }

    /**
     * @param currency a currency
     * @return formatted according to user locale (separators, etc), with the currency's default number of decimals,
     * followed by the currency symbol
     */
    public static String formatCurrency(Currency currency, double amount) {
        // Works on a copy of the shared format, so later formatCurrency(double) calls are not
        // affected. Minimum and maximum fraction digits both follow the currency. For example, USD
        // with 12.3 gives "12.30 $".
        final DecimalFormat format = (DecimalFormat) CURRENCY_FORMAT.clone();
        format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
        format.setMaximumFractionDigits(currency.getDefaultFractionDigits());

        return format.format(amount) + " " + getCurrencySymbol(currency);
    }

    /**
     * Long date style of the default locale at the time of the call.
     */
    public static String formatDate(Date date) {
        //noinspection MagicConstant
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    /**
     * @param temperatureCentigrade temperature in degrees centigrade
     * @return temperature in degrees celsius or fahrenheit, depending on user locale
     */
    public static String formatTemperature(double temperatureCentigrade) {
        // Only the US locale converts. For example, 20 centigrade gives 20*1.8+32 = 68.0°. No unit
        // letter is appended.
        final double value = useImperialUnits() ? temperatureCentigrade * 1.8 + 32 : temperatureCentigrade;
        //noinspection SpellCheckingInspection
        return String.format(getLocale(), "%.1f°", value);
    }

    /**
     * @param currency a currency for which we want to know the symbol
     * @return the overridden symbol if there is one, otherwise the currency's own symbol
     */
    public static String getCurrencySymbol(Currency currency) {
        // An override wins over the platform symbol, so USD shows "$" in every locale.
        return CURRENCY_SYMBOLS.containsKey(currency.getCurrencyCode())
                ? CURRENCY_SYMBOLS.get(currency.getCurrencyCode()) : currency.getSymbol();
    }

    /**
     * @return current user locale
     */
    public static Locale getLocale() {
        // Read on every call, so it follows changes to the default locale.
        return Locale.getDefault();
    }

    /**
     * @param ctx application context
     * @return locale string, examples: "nl_BE", "en_GB"
     */
    public static String getUrlLocale(Context ctx) {
        // The context is unused. The result is Locale.toString(), so a locale without a country
        // gives only the language, for example "nl".
        return getLocale().toString();
    }

    /**
     * Only nl and fr pass through. Every other language maps to en.
     */
    public static String getUrlLocaleLanguage(Context ctx) {
        final String lang = getLocale().getLanguage();
        //noinspection SpellCheckingInspection
        if (Arrays.asList("nl", "fr").contains(lang)) {
            return lang;
        } else {
            return "en";
        }
    }

    /**
     * Uses the separators of the locale captured at class load. NumberFormat.parse stops at the
     * first character it cannot use, so trailing text is ignored. It throws ParseException only
     * when no leading number is found.
     */
    public static double parseDouble(String value) throws ParseException {
        return NUMBER_FORMAT.parse(value).doubleValue();
    }

    /**
     * @return true if the user locale expects length in imperial (eg: inch) or false if it expects metric units (cm)
     */
    public static boolean useImperialUnits() {
        // Only the country code US counts. The language is ignored, so en_GB is metric.
        return LocaleUtil.getLocale().getCountry().equals("US");
    }

}
