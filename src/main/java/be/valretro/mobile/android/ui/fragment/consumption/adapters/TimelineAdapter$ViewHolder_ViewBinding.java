/*
 * Binds the three views of a TimelineAdapter.ViewHolder by resource id when constructed, and
 * clears them again in unbind.
 */
package be.valretro.mobile.android.ui.fragment.consumption.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.ViewHolder target;

  @UiThread
  public TimelineAdapter$ViewHolder_ViewBinding(TimelineAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the quoted field name appears
    // in that error.
    target.mBackground = Utils.findRequiredView(source, R.id.gallery_item_background, "field 'mBackground'");
    target.tvUpperLabel = Utils.findRequiredViewAsType(source, R.id.gallery_item_label, "field 'tvUpperLabel'", TextView.class);
    target.tvBottomLabel = Utils.findRequiredViewAsType(source, R.id.gallery_item_day, "field 'tvBottomLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so unbind succeeds only once.
    this.target = null;

    target.mBackground = null;
    target.tvUpperLabel = null;
    target.tvBottomLabel = null;
  }
}
