/*
 * Sets the fragment's view fields from the inflated view. The timeline, spinner layout and chart
 * must exist, while the detail list is looked up as optional and may stay null. unbind clears
 * those fields and drops the fragment reference.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentavan.charts.ChartView;

public class ConsumptionFragment_ViewBinding implements Unbinder {
    private ConsumptionFragment target;

    @UiThread
    public ConsumptionFragment_ViewBinding(ConsumptionFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or has another type; the quoted field name
        // appears in that error.
        target.timelineGallery = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'timelineGallery'", RecyclerView.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_consumption_spinner_layout, "field 'progressBarLayout'", RelativeLayout.class);
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.fragment_consumption_chart, "field 'mChartView'", ChartView.class);
        target.detailListView = Utils.findOptionalViewAsType(source, R.id.fragment_consumtion_Exp_lv, "field 'detailListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared first, any second unbind call throws IllegalStateException.
        this.target = null;

        target.timelineGallery = null;
        target.progressBarLayout = null;
        target.mChartView = null;
        target.detailListView = null;
    }
}
