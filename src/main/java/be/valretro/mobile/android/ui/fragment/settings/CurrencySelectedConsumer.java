/*
 * Passes each accepted value, cast to Currency, to the SelectCurrencyFragment given at
 * construction.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import be.valretro.mobile.android.util.IConsumer;

import java.util.Currency;

final class CurrencySelectedConsumer implements IConsumer {
    /**
     * Typed as Object but cast to SelectCurrencyFragment on every call, so a wrong owner fails
     * only when accept runs, not when the consumer is built.
     */
    private final Object fragment;

    private final void invoke(Object object) {
        ((SelectCurrencyFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_settings_SelectCurrencyFragment_mthref_0((Currency)object);
    }

    public CurrencySelectedConsumer(Object object) {
        this.fragment = object;
    }

    @Override
    public final void accept(Object object) {
        this.invoke(object);
    }
}
