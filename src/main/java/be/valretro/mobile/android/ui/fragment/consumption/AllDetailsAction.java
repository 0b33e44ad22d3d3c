/*
 * Rx callback that hands each emitted AllDetails value to the ConsumptionFragment it was built
 * with. The fragment is held as Object and cast only when call runs.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import rx.functions.Action1;

final class AllDetailsAction implements Action1 {
    private final Object fragment;

    private final void invoke(Object value) {
        ((ConsumptionFragment) fragment)._lambda$_be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_lambda$10((ConsumptionFragment.AllDetails) value);
    }

    public AllDetailsAction(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
