/*
 * A Butter Knife binding. It assigns the ping step's text, scanning, image and next views from the
 * layout, and nulls them on unbind.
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

public class FroggeeInstallPingValretro_ViewBinding implements Unbinder {
  private FroggeeInstallPingValretro target;

  @UiThread
  public FroggeeInstallPingValretro_ViewBinding(FroggeeInstallPingValretro target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'textView'", TextView.class);
    // scanning is bound as a plain View, so only its presence is checked.
    target.scanning = Utils.findRequiredView(source, R.id.install_scanning, "field 'scanning'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.install_image, "field 'imageView'", ImageView.class);
    target.nextView = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'nextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FroggeeInstallPingValretro target = this.target;
    // Unbinding twice throws. Clearing the target first releases the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.scanning = null;
    target.imageView = null;
    target.nextView = null;
  }
}
