/*
 * Passes each emitted Integer to the RatesFragment given at construction, using a different
 * fragment method than RatesFragmentIntegerAction17.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentIntegerAction18 implements Action1 {
    private final Object fragment;

    /**
     * A non-Integer emission throws ClassCastException in this cast.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$18((Integer)object);
    }

    public RatesFragmentIntegerAction18(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
