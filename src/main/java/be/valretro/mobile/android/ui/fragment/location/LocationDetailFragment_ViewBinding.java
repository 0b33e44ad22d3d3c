/*
 * Connects LocationDetailFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that in unbind. The constructor looks up the name editor, the address text
 * and the GPS button by id, and fails if any of them is missing. Button clicks pass through a
 * debouncing listener to onSetGPSLocation. unbind works once; a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationDetailFragment_ViewBinding implements Unbinder {
  private LocationDetailFragment target;

  /**
   * Kept so that unbind can detach the listener attached here.
   */
  private View gpsLocationView;

  @UiThread
  public LocationDetailFragment_ViewBinding(final LocationDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_location_detail_name, "field 'mName'", CustomEditItem.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.fragment_location_gps_info, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_location_gps, "method 'onSetGPSLocation'");
    gpsLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetGPSLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the exception above.
    this.target = null;

    target.mName = null;
    target.location = null;

    gpsLocationView.setOnClickListener(null);
    gpsLocationView = null;
  }
}
