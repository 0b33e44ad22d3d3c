/*
 * Sends clicks on the learnmore_next view to SolarCoinLearnMoreFragment.onClickedNext through a
 * debounced listener. It keeps that view so unbind can detach the listener. Only the click is
 * bound here, with no fields of the fragment.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SolarCoinLearnMoreFragment_ViewBinding implements Unbinder {
  private SolarCoinLearnMoreFragment target;

  private View nextView;

  @UiThread
  public SolarCoinLearnMoreFragment_ViewBinding(final SolarCoinLearnMoreFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.learnmore_next, "method 'onClickedNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one set target to null. The listener is then
    // removed so the view no longer calls into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
