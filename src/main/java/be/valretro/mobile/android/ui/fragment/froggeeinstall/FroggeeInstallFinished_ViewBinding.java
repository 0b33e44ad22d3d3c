/*
 * Connects FroggeeInstallFinished to its layout. It assigns the install image field and attaches
 * debouncing click listeners that call onClickedDone and onClickedAgain. The two button views are
 * kept in fields so that unbind can remove their listeners and clear the fragment's image
 * reference.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallFinished_ViewBinding implements Unbinder {
  private FroggeeInstallFinished target;

  /**
   * Kept only so unbind can detach the listener from the Done button.
   */
  private View view2131755514;

  /**
   * Kept only so unbind can detach the listener from the Again button.
   */
  private View view2131755527;

  @UiThread
  public FroggeeInstallFinished_ViewBinding(FroggeeInstallFinished target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.install_done, "method 'onClickedDone'");
    view2131755514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.install_second, "method 'onClickedAgain'");
    view2131755527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FroggeeInstallFinished target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    view2131755514.setOnClickListener(null);
    view2131755514 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;
  }
}
