/*
 * Connects ShareListFragment to its inflated layout. The constructor assigns the list field and
 * routes clicks on the add view to onClickedAdd through a DebouncingOnClickListener. unbind undoes
 * both so the fragment no longer holds the views.
 */
package be.valretro.mobile.android.ui.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareListFragment_ViewBinding implements Unbinder {
  private ShareListFragment target;

  private View view2131755665;

  @UiThread
  public ShareListFragment_ViewBinding(final ShareListFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.share_list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.share_add, "method 'onClickedAdd'");
    // The clicked view is kept so unbind can later detach its listener.
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListFragment target = this.target;
    // unbind may run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    // Removing the listener drops the view's reference to the anonymous class that calls back into
    // target.
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
  }
}
