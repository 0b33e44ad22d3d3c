/*
 * Attaches ControllableNodeTypeFragment's mRecyclerView field to the list view found in the given
 * root view, and clears that field again on unbind.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ControllableNodeTypeFragment_ViewBinding implements Unbinder {
  private ControllableNodeTypeFragment target;

  @UiThread
  public ControllableNodeTypeFragment_ViewBinding(ControllableNodeTypeFragment target,
      View source) {
    this.target = target;

    // Looks up the view by id and casts it to RecyclerView. The quoted text names the field in the
    // error raised when the view is missing or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_controllable_nodes_type_listview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllableNodeTypeFragment target = this.target;
    // unbind may run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
