/*
 * Adapts a static two-argument comparison on Country into a Comparator, so Country lists can be
 * sorted with it.
 */
package be.valretro.mobile.android.util;

import java.util.Comparator;

final class CountryComparator implements Comparator<Country> {

    public CountryComparator() {
    }

    @Override
    public int compare(Country lhs, Country rhs) {
        return Country._lambda$_be_valretro_mobile_android_util_Country_lambda$1(lhs, rhs);
    }
}
