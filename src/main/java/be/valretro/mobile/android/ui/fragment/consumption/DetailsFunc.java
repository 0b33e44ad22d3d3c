/*
 * Stateless two-argument Rx function that casts a GraphDetailConsumptionsList and a
 * SensorDetailList and returns ConsumptionFragment.access$3200's result for the pair. Swapped
 * arguments fail with ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import be.valretro.mobile.android.model.GraphDetailConsumptionsList;
import be.valretro.mobile.android.model.SensorDetailList;

import rx.functions.Func2;

final class DetailsFunc implements Func2 {
    private final Object invoke(Object details, Object sensors) {
        return ConsumptionFragment.access$3200((GraphDetailConsumptionsList) details, (SensorDetailList) sensors);
    }

    public DetailsFunc() {}

    @Override
    public final Object call(Object details, Object sensors) {
        return invoke(details, sensors);
    }
}
