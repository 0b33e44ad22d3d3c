/*
 * Looks up the radius seekbar and value label of a TriggerMapFragment's layout by id and assigns
 * them to its fields. unbind nulls both fields and, because it clears target first, throws
 * IllegalStateException on a second call.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TriggerMapFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TriggerMapFragment target;

  @UiThread
  public TriggerMapFragment_ViewBinding(TriggerMapFragment target, View source) {
    this.target = target;

    target.mRadiusBar = Utils.findRequiredViewAsType(source, R.id.activity_trigger_map_seekbar, "field 'mRadiusBar'", SeekBar.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.activity_trigger_map_value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriggerMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadiusBar = null;
    target.mValue = null;
  }
}
