/*
 * Connects TriggerTypeFragment's mTriggerList field to the ListView with id
 * fragment_trigger_type_list inside the given view, and clears that field again on unbind.
 * findRequiredViewAsType throws if the view is missing or has another type.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TriggerTypeFragment_ViewBinding implements Unbinder {
  private TriggerTypeFragment target;

  @UiThread
  public TriggerTypeFragment_ViewBinding(TriggerTypeFragment target, View source) {
    this.target = target;

    target.mTriggerList = Utils.findRequiredViewAsType(source, R.id.fragment_trigger_type_list, "field 'mTriggerList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriggerTypeFragment target = this.target;
    // A second unbind throws. Nulling target first means this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTriggerList = null;
  }
}
