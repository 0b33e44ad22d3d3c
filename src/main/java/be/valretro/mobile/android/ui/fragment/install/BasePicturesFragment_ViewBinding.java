/*
 * Butter Knife binding for BasePicturesFragment. The constructor looks up the four required views
 * in the inflated source and writes them into the fragment's package-private fields, and unbind
 * nulls them again. A required lookup throws with the quoted field name in its message if the
 * layout lacks the id.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasePicturesFragment_ViewBinding implements Unbinder {
  private BasePicturesFragment target;

  @UiThread
  public BasePicturesFragment_ViewBinding(BasePicturesFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.configuration_text, "field 'text'", TextView.class);
    target.images = Utils.findRequiredViewAsType(source, R.id.configuration_options, "field 'images'", RecyclerView.class);
    target.bottom = Utils.findRequiredView(source, R.id.installation_pictures_bottom, "field 'bottom'");
    target.next = Utils.findRequiredViewAsType(source, R.id.install_next, "field 'next'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePicturesFragment target = this.target;
    // The target is cleared before the fields are nulled, so the binding is single-use and a
    // second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.images = null;
    target.bottom = null;
    target.next = null;
  }
}
