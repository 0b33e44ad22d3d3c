/*
 * Calls a RatesFragment method, distinct from the one RatesFragmentVoidAction12 uses, on each Void
 * emission from its source.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentVoidAction14 implements Action1 {
    private final Object fragment;

    /**
     * The value is passed on after a cast to Void, so it can only be null.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$14((Void)object);
    }

    public RatesFragmentVoidAction14(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
