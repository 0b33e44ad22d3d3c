/*
 * Wires PlugRemovalFragment's text, image and Next button fields to the views with matching ids in
 * the given layout. It nulls them on unbind, so the fragment holds no views afterwards.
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

public class PlugRemovalFragment_ViewBinding implements Unbinder {
  private PlugRemovalFragment target;

  @UiThread
  public PlugRemovalFragment_ViewBinding(PlugRemovalFragment target, View source) {
    this.target = target;

    // Throws if a required id is absent or the view is not of the expected type, and the quoted
    // field name appears in that error.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.plug_removal_info_textView, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.plug_removal_plug_imageView, "field 'mImageView'", ImageView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.plug_removal_next_button, "field 'mNextButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlugRemovalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind throw "Bindings already
    // cleared."
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;
    target.mNextButton = null;
  }
}
