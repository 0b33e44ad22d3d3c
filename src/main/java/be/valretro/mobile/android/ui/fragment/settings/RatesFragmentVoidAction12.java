/*
 * Runs a fixed method on the RatesFragment given at construction each time the source emits a Void
 * signal.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentVoidAction12 implements Action1 {
    private final Object fragment;

    /**
     * Only null survives the cast to Void.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$12((Void)object);
    }

    public RatesFragmentVoidAction12(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
