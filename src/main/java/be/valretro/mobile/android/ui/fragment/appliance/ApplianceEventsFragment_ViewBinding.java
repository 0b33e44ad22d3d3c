/*
 * Binds the fragment's event ListView from the inflated view on creation and clears that field on
 * unbind. unbind works only once: after it the target is null, and a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ApplianceEventsFragment_ViewBinding implements Unbinder {
  private ApplianceEventsFragment target;

  @UiThread
  public ApplianceEventsFragment_ViewBinding(ApplianceEventsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a ListView, so the layout and the
    // field must match.
    target.mList = Utils.findRequiredViewAsType(source, R.id.fragment_appliance_events_list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplianceEventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
