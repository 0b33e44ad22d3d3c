/*
 * Butter Knife binding that fills InstallNoValretroFragment's three public view fields from the
 * inflated source and clears them on unbind. Each lookup is required, so a layout without
 * install_next, install_image or install_text fails at bind time with the field named in the
 * message.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InstallNoValretroFragment_ViewBinding implements Unbinder {
  private InstallNoValretroFragment target;

  @UiThread
  public InstallNoValretroFragment_ViewBinding(InstallNoValretroFragment target, View source) {
    this.target = target;

    target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstallNoValretroFragment target = this.target;
    // Clearing the target first makes the binding single-use, so a repeated unbind throws instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextView = null;
    target.imageView = null;
    target.textView = null;
  }
}
