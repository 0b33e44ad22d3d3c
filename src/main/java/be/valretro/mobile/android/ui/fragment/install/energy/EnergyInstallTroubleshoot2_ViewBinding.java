/*
 * Finds the message text and done button of an EnergyInstallTroubleshoot2 in a view tree and
 * assigns them to the fragment's public fields. A tap on done then calls the fragment's
 * onClickedNext. Both lookups are required, so a layout lacking either id fails when the binding
 * is constructed. unbind clears the fields and the listener, and throws if it is called a second
 * time.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyInstallTroubleshoot2_ViewBinding implements Unbinder {
  private EnergyInstallTroubleshoot2 target;

  private View view2131755514;

  @UiThread
  public EnergyInstallTroubleshoot2_ViewBinding(final EnergyInstallTroubleshoot2 target,
      View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.install_done, "field 'done' and method 'onClickedNext'");
    target.done = Utils.castView(view, R.id.install_done, "field 'done'", TextView.class);
    view2131755514 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onClickedNext only once.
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
    EnergyInstallTroubleshoot2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.done = null;

    view2131755514.setOnClickListener(null);
    view2131755514 = null;
  }
}
