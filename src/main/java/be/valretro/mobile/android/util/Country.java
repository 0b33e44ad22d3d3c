/*
 * Builds a list of countries from the platform's ISO country codes, with names in the default
 * locale's language.
 */
package be.valretro.mobile.android.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Country {

    public final String code;
    public final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static List<Country> getAll() {
        // get default country for reference down below
        List<Country> ret = new ArrayList<>();
        final Locale defaultLocale = Locale.getDefault();
        for (String isoCountry : Locale.getISOCountries()) {
            // An empty language gives a locale holding only the country, so the name depends on
            // the code alone.
            ret.add(new Country(isoCountry, new Locale("", isoCountry).getDisplayCountry()));
        }

        // Sorts by display name; the default locale's country is then inserted at index 0 after
        // sorting, so it also keeps its sorted place.
        Collections.sort(ret, ((lhs, rhs) -> lhs.name.compareTo(rhs.name)));

        // place the default country on top of the list
        ret.add(0, new Country(defaultLocale.getCountry(), defaultLocale.getDisplayCountry()));

        return ret;
    }

}
