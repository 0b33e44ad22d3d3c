/*
 * Passes each emitted List to the RatesFragment given at construction; RatesFragmentListAction,
 * RatesFragmentListAction1 and RatesFragmentListAction2 differ only in which fragment method they
 * call.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.List;

import rx.functions.Action1;

final class RatesFragmentListAction1 implements Action1 {
    private final Object fragment;

    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._be_valretro_mobile_android_ui_fragment_settings_RatesFragment_mthref_1((List)object);
    }

    public RatesFragmentListAction1(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
