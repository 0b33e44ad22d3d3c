/*
 * Forwards each emitted Boolean to a fixed method on the RatesFragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import rx.functions.Action1;

final class RatesFragmentBooleanAction5 implements Action1 {
    private final Object fragment;

    /**
     * A null emission passes the Boolean cast unchanged, so the fragment method receives null
     * rather than false.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$5((Boolean)object);
    }

    public RatesFragmentBooleanAction5(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
