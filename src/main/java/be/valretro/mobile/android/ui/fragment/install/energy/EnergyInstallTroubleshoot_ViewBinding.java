/*
 * Wires the two buttons of an EnergyInstallTroubleshoot layout to its handlers. The secondary
 * button calls onClickedChecklist and the primary button calls onClickedContinue. No fields are
 * assigned on the fragment. Only the two views are kept here, so that unbind can detach their
 * listeners. A second unbind call throws because the target has already been set to null.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyInstallTroubleshoot_ViewBinding implements Unbinder {
  private EnergyInstallTroubleshoot target;

  private View view2131755541;

  private View view2131755542;

  @UiThread
  public EnergyInstallTroubleshoot_ViewBinding(final EnergyInstallTroubleshoot target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.install_secondary, "method 'onClickedChecklist'");
    view2131755541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChecklist();
      }
    });
    view = Utils.findRequiredView(source, R.id.install_primary, "method 'onClickedContinue'");
    view2131755542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the field directly, because there are no fragment fields to reset through a
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755541.setOnClickListener(null);
    view2131755541 = null;
    view2131755542.setOnClickListener(null);
    view2131755542 = null;
  }
}
