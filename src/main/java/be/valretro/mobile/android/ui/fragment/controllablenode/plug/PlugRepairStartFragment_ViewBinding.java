/*
 * Binds PlugRepairStartFragment's Next button, text and image fields to their ids in the given
 * layout, and releases them in unbind. unbind may be called only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlugRepairStartFragment_ViewBinding implements Unbinder {
  private PlugRepairStartFragment target;

  @UiThread
  public PlugRepairStartFragment_ViewBinding(PlugRepairStartFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an exception naming the field, so the layout and the
    // fields must stay in step.
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.plug_repair_start_next_button, "field 'mNextButton'", Button.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.plug_repair_start_info_textView, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.plug_repair_start_plug_imageView, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlugRepairStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.mNextButton = null;
    target.mTextView = null;
    target.mImageView = null;
  }
}
