/*
 * Connects the fragment's annotated fields to views: the constructor finds each view by id in the
 * source view and assigns it, and unbind clears those fields again. The detail list is looked up
 * as optional and may stay null; the other three views are required.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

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

// Generated code from Butter Knife. Do not modify!
public class ApplianceChannelFragment_ViewBinding implements Unbinder {
  private ApplianceChannelFragment target;

  @UiThread
  public ApplianceChannelFragment_ViewBinding(ApplianceChannelFragment target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing from the layout or the view has another type,
    // so a layout change breaks binding at once.
    target.timelineGallery = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'timelineGallery'", RecyclerView.class);
    // Optional lookup: a layout without this id leaves detailListView null, which the fragment
    // checks before each use.
    target.detailListView = Utils.findOptionalViewAsType(source, R.id.fragment_consumtion_Exp_lv, "field 'detailListView'", ExpandableListView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_consumption_spinner_layout, "field 'progressBarLayout'", RelativeLayout.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.fragment_consumption_chart, "field 'mChartView'", ChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplianceChannelFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timelineGallery = null;
    target.detailListView = null;
    target.progressBarLayout = null;
    target.mChartView = null;
  }
}
