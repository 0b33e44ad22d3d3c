/*
 * Orders Currency values by passing each pair to a static SelectCurrencyAdapter method, so the
 * sort order is decided there and this comparator keeps no state.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.Comparator;
import java.util.Currency;

final class CurrencyComparator implements Comparator {
    /**
     * Casts both arguments to Currency, so sorting any other element type throws
     * ClassCastException.
     */
    private final int invoke(Object object, Object object2) {
        return SelectCurrencyAdapter._lambda$_be_valretro_mobile_android_ui_fragment_settings_SelectCurrencyAdapter_lambda$2((Currency)object, (Currency)object2);
    }

    public CurrencyComparator() {
    }

    @Override
    public final int compare(Object object, Object object2) {
        return this.invoke(object, object2);
    }
}
