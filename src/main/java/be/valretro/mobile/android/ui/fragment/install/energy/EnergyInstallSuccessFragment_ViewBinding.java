/*
 * Looks up the success screen's text label, image and next button in a given view tree and stores
 * them on an EnergyInstallSuccessFragment. It also makes taps on the next button call the
 * fragment's onClickedNext. unbind reverses this by clearing the fragment's fields and detaching
 * the click listener. It may run only once per binding, because a second call finds the target
 * already null and throws.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyInstallSuccessFragment_ViewBinding implements Unbinder {
  private EnergyInstallSuccessFragment target;

  /**
   * Holds the next button so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View view2131755390;

  @UiThread
  public EnergyInstallSuccessFragment_ViewBinding(final EnergyInstallSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.label = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'label'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.install_next, "field 'next' and method 'onClickedNext'");
    target.next = Utils.castView(view, R.id.install_next, "field 'next'", TextView.class);
    view2131755390 = view;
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
    EnergyInstallSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.image = null;
    target.next = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;
  }
}
