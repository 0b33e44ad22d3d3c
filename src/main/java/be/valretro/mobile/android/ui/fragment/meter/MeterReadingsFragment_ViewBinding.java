/*
 * Finds the readings list view in the inflated layout and assigns it to the fragment's field,
 * failing if the view is missing or is not a RecyclerView. unbind clears that field and may run
 * only once.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MeterReadingsFragment_ViewBinding implements Unbinder {
    private MeterReadingsFragment target;

    @UiThread
    public MeterReadingsFragment_ViewBinding(MeterReadingsFragment target, View source) {
        this.target = target;

        // The description string is used in the exception message when the lookup or the cast
        // fails.
        target.meterReadingsListView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.fragment_meter_readings_expandable_list, "field 'meterReadingsListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeterReadingsFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.meterReadingsListView = null;
    }
}
