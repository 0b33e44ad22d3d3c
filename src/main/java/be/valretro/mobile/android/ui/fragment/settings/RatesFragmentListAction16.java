/*
 * Forwards each emitted List to the RatesFragment given at construction, through a fragment method
 * separate from those the other RatesFragment List actions call.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import java.util.List;

import rx.functions.Action1;

final class RatesFragmentListAction16 implements Action1 {
    private final Object fragment;

    /**
     * Only the outer List type is checked by this cast.
     */
    private final void invoke(Object object) {
        ((RatesFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_settings_RatesFragment_lambda$16((List)object);
    }

    public RatesFragmentListAction16(Object object) {
        this.fragment = object;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
