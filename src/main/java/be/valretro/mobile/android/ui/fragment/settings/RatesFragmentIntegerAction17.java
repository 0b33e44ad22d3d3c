/*
 * Forwards each emitted Integer to a fixed method on the RatesFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentIntegerAction17 implements Action1 {
    private final Object fragment;

    /**
     * A null emission reaches the fragment as null, since casting to Integer does not unbox.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$17((Integer)object);
    }

    public RatesFragmentIntegerAction17(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
