/*
 * Chart data adapter with Date keys and Double values. Its addAll calls fireUpdateHandler after
 * every bulk add, even when the superclass reports nothing added, then returns that result.
 */
package be.valretro.mobile.android.ui.fragment.consumption.adapters;

import com.rentavan.charts.Data;
import com.rentavan.charts.DataAdapter;

import java.util.Collection;
import java.util.Date;

public class HistoryAdapter extends DataAdapter<Date, Double> {
    @Override
    public boolean addAll(Collection<? extends Data<Date,Double>> data) {
        boolean addedResult = super.addAll(data);
        fireUpdateHandler();
        return addedResult;
    }
}
