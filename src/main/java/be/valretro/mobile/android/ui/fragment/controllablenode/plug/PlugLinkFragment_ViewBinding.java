/*
 * Connects PlugLinkFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor must run before the fragment touches
 * those fields, and unbind may run only once.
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

public class PlugLinkFragment_ViewBinding implements Unbinder {
  private PlugLinkFragment target;

  @UiThread
  public PlugLinkFragment_ViewBinding(PlugLinkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.plug_link_plug_imageView, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.plug_link_info_textView, "field 'mTextView'", TextView.class);
    target.mLinkButton = Utils.findRequiredViewAsType(source, R.id.plug_link_button, "field 'mLinkButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlugLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mLinkButton = null;
  }
}
