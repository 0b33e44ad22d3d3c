/*
 * Wires PlugTickConfirmFragment's Yes and No buttons, image and text fields to their ids in the
 * given layout. unbind sets them back to null, so the fragment keeps no view references
 * afterwards.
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

public class PlugTickConfirmFragment_ViewBinding implements Unbinder {
  private PlugTickConfirmFragment target;

  @UiThread
  public PlugTickConfirmFragment_ViewBinding(PlugTickConfirmFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, and the
    // quoted field name tells which binding failed.
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.plug_tickconfirm_yes_button, "field 'mYesButton'", Button.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.plug_tickconfirm_plug_imageView, "field 'mImageView'", ImageView.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.plug_tickconfirm_no_button, "field 'mNoButton'", Button.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.plug_tickconfirm_info_textView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlugTickConfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws at the check above instead of clearing twice.
    this.target = null;

    target.mYesButton = null;
    target.mImageView = null;
    target.mNoButton = null;
    target.mTextView = null;
  }
}
