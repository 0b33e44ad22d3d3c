/*
 * Connects an AppliancesFragment to its inflated layout. The constructor looks up the required
 * expandable list by id and stores it in the fragment's field, and unbind clears that field and
 * drops the fragment reference.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppliancesFragment_ViewBinding implements Unbinder {
  private AppliancesFragment target;

  @UiThread
  public AppliancesFragment_ViewBinding(AppliancesFragment target, View source) {
    this.target = target;

    target.mApplianceExpandableList = Utils.findRequiredViewAsType(source, R.id.fragment_appliances_expandable_list, "field 'mApplianceExpandableList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliancesFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApplianceExpandableList = null;
  }
}
