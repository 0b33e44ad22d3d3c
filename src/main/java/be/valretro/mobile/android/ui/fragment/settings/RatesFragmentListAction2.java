/*
 * Delivers each emitted List to a fixed method on the RatesFragment given at construction; it
 * keeps only that reference.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.List;

import rx.functions.Action1;

final class RatesFragmentListAction2 implements Action1 {
    private final Object fragment;

    /**
     * A mismatched owner or value type throws ClassCastException only when call runs, not at
     * construction.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_settings_RatesFragment_mthref_2((List)object);
    }

    public RatesFragmentListAction2(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
