/*
 * Rx callback that forwards each emitted AllTotals value to its ConsumptionFragment. The casts
 * happen on every call, so a mismatched value fails with ClassCastException then rather than at
 * construction.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import rx.functions.Action1;

final class AllTotalsAction implements Action1 {
    private final Object fragment;

    private final void invoke(Object value) {
        ((ConsumptionFragment) fragment)._lambda$_be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_lambda$5((ConsumptionFragment.AllTotals) value);
    }

    public AllTotalsAction(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
