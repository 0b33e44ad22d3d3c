/*
 * A Butter Knife binding. It finds the text, next and image views in the inflated layout and
 * assigns them to the picture-step fragment's public fields, then clears those fields again on
 * unbind.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FroggeeInstallPictureFragment_ViewBinding implements Unbinder {
  private FroggeeInstallPictureFragment target;

  @UiThread
  public FroggeeInstallPictureFragment_ViewBinding(FroggeeInstallPictureFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has the wrong type. The
    // quoted field name appears in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
    target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FroggeeInstallPictureFragment target = this.target;
    // A second unbind throws. Dropping the target reference first stops the binding from holding
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.nextView = null;
    target.imageView = null;
  }
}
