/*
 * Joins the given values into one string with a separator, skipping null values.
 */
package be.valretro.mobile.android.util;

public class StringUtil {

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String concat(String separator, Object... objects) {
        StringBuilder result = new StringBuilder();
        // The separator only goes before the second and later non-null values, so concat(", ",
        // "a", null, "b") gives "a, b".
        String sep = "";

        for (Object object : objects) {
            if (object != null) {
                result.append(sep).append(object);
                sep = separator;
            }
        }

        return result.toString();
    }

}
