/*
 * Rx callback that passes each emitted AllGraphData to the ConsumptionFragment, together with the
 * ConsumptionType and Date captured at construction. Every call on one instance reuses that same
 * type and date.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.model.ConsumptionType;

import java.util.Date;

import rx.functions.Action1;

final class AllGraphDataAction implements Action1 {
    private final Object fragment;
    private final Object consumptionType;
    private final Object date;

    private final void invoke(Object value) {
        ((ConsumptionFragment) fragment)._lambda$_be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_lambda$7((ConsumptionType) consumptionType, (Date) date, (ConsumptionFragment.AllGraphData) value);
    }

    /**
     * The arguments are stored untyped, so a wrong type shows up as a ClassCastException only when
     * call runs, not here.
     */
    public AllGraphDataAction(Object fragment, Object consumptionType, Object date) {
        this.fragment = fragment;
        this.consumptionType = consumptionType;
        this.date = date;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
