/*
 * Forwards each emitted Currency to a fixed method on the SettingsFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.Currency;

import rx.functions.Action1;

final class SettingsFragmentCurrencyAction1 implements Action1 {
    private final Object fragment;

    /**
     * A non-Currency emission throws ClassCastException here before the fragment is called.
     */
    private final void invoke(Object object) {
        ((SettingsFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_SettingsFragment_lambda$1((Currency)object);
    }

    public SettingsFragmentCurrencyAction1(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
