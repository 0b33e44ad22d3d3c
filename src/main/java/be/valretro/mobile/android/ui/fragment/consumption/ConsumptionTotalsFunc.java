/*
 * Stateless two-argument Rx function. It casts its inputs to ConsumptionTotalList and
 * SensorTotalList and returns whatever ConsumptionFragment.access$3000 builds from them to the
 * operator that called it.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.model.ConsumptionTotalList;
import be.valretro.mobile.android.model.SensorTotalList;

import rx.functions.Func2;

final class ConsumptionTotalsFunc implements Func2 {
    private final Object invoke(Object totals, Object sensors) {
        return ConsumptionFragment.access$3000((ConsumptionTotalList) totals, (SensorTotalList) sensors);
    }

    public ConsumptionTotalsFunc() {}

    @Override
    public final Object call(Object totals, Object sensors) {
        return invoke(totals, sensors);
    }
}
