/*
 * Connects SelectCountryFragment's list field to the RecyclerView with id select_country_list in
 * the given view, and unbind clears that link. findRequiredViewAsType throws if that view is
 * missing or of another type.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCountryFragment_ViewBinding implements Unbinder {
  private SelectCountryFragment target;

  @UiThread
  public SelectCountryFragment_ViewBinding(SelectCountryFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.select_country_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
