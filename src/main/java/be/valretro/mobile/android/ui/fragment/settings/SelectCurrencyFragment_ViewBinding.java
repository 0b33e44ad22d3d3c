/*
 * Binds SelectCurrencyFragment's single RecyclerView field from the inflated layout and clears it
 * again on unbind; a second unbind throws IllegalStateException.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCurrencyFragment_ViewBinding implements Unbinder {
  private SelectCurrencyFragment target;

  @UiThread
  public SelectCurrencyFragment_ViewBinding(SelectCurrencyFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.select_country_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCurrencyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
