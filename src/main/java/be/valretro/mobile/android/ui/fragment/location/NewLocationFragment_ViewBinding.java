/*
 * Connects NewLocationFragment's name editor field and its create button to views in the inflated
 * layout. Both views are required by id, and button clicks go through a debouncing listener to
 * onClickedCreate. unbind clears the field and the listener, and throws on a second call.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewLocationFragment_ViewBinding implements Unbinder {
  private NewLocationFragment target;

  /**
   * Kept so that unbind can detach the listener attached here.
   */
  private View createView;

  @UiThread
  public NewLocationFragment_ViewBinding(final NewLocationFragment target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.new_location_name, "field 'nameEdit'", CustomEditItem.class);
    view = Utils.findRequiredView(source, R.id.fragment_locations_main_new, "method 'onClickedCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call throw above.
    this.target = null;

    target.nameEdit = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
