/*
 * Parses compact digit-only date strings at year, month or day precision, chosen by the
 * ConsumptionType. Any failure is printed and null is returned.
 */
package be.valretro.mobile.android.util;

import be.valretro.mobile.android.model.ConsumptionType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ValretroDateUtil {

    /**
     * Locale.US keeps the digit patterns independent of the device locale, and one instance of
     * each format is shared by all calls.
     */
    private static final DateFormat FORMAT_YYYY_MM_DD = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final DateFormat FORMAT_YYYY_MM = new SimpleDateFormat("yyyyMM", Locale.US);
    private static final DateFormat FORMAT_YYYY = new SimpleDateFormat("yyyy", Locale.US);

    private ValretroDateUtil() {
    }

    public static Date parseDate(ConsumptionType type, String date) {
        try {
            switch (type) {
                case YEAR:
                    // Only the leading digits are used, so a full yyyyMMdd string is cut to its
                    // year and parses to the start of that year. A string that is too short
                    // throws, which is caught and gives null.
                    return FORMAT_YYYY.parse(date.substring(0, 4));
                case MONTH:
                    return FORMAT_YYYY_MM.parse(date.substring(0, 6));
                case DAY:
                    return FORMAT_YYYY_MM_DD.parse(date);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on any caught exception, including a null string, and for any ConsumptionType
        // without a case above.
        return null;
    }

}
