/*
 * Forwards each emitted Boolean to the RatesFragment given at construction, through a different
 * method than RatesFragmentBooleanAction5, so the two are not interchangeable.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentBooleanAction7 implements Action1 {
    private final Object fragment;

    /**
     * Casting a non-Boolean emission throws ClassCastException here.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$7((Boolean)object);
    }

    public RatesFragmentBooleanAction7(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
