/*
 * Binds the yes and no buttons of the reflector question to the fragment's handlers through
 * debounced listeners. Each view is kept so that unbind can remove its listener again.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallCheckReflectorFragment_ViewBinding implements Unbinder {
  private FroggeeInstallCheckReflectorFragment target;

  private View view2131755517;
  private View view2131755518;

  @UiThread
  public FroggeeInstallCheckReflectorFragment_ViewBinding(
      final FroggeeInstallCheckReflectorFragment target, View source) {
    this.target = target;

    View view;
    // Both ids must exist in the layout; a missing one makes the constructor throw, with the
    // handler's name in the message.
    view = Utils.findRequiredView(source, R.id.install_no, "method 'onClickedNo'");
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.install_yes, "method 'onClickedYes'");
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedYes();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only one unbind is allowed; after the target is cleared, a second call throws. Dropping the
    // listeners releases the anonymous classes that reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
  }
}
