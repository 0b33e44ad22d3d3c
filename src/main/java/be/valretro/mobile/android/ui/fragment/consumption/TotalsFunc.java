/*
 * Stateless three-argument Rx function that casts its inputs to GraphDetailTotals, List and
 * SensorUsages, in that order, and returns ConsumptionFragment.access$3300's result. The caller's
 * argument order must match those types.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.model.SensorUsages;

import java.util.List;

import rx.functions.Func3;

final class TotalsFunc implements Func3 {
    private final Object invoke(Object totals, Object l, Object usages) {
        return ConsumptionFragment.access$3300((GraphDetailTotals) totals, (List) l, (SensorUsages) usages);
    }

    public TotalsFunc() {}

    @Override
    public final Object call(Object totals, Object l, Object usages) {
        return invoke(totals, l, usages);
    }
}
