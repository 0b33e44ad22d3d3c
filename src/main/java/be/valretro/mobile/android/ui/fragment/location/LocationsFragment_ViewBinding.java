/*
 * Connects LocationsFragment's list view field and its new-location button to views in the
 * inflated layout. Both views are required by id, and button clicks go through a debouncing
 * listener to onClickNewLocation. unbind clears the field and the listener, and throws if it was
 * already called.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LocationsFragment_ViewBinding implements Unbinder {
  private LocationsFragment target;

  /**
   * Kept so that unbind can detach the listener attached here.
   */
  private View newLocationView;

  @UiThread
  public LocationsFragment_ViewBinding(final LocationsFragment target, View source) {
    this.target = target;

    View view;
    target.mLocationsList = Utils.findRequiredViewAsType(source, R.id.fragment_locations_list, "field 'mLocationsList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fragment_locations_main_new, "method 'onClickNewLocation'");
    newLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat call throw above.
    this.target = null;

    target.mLocationsList = null;

    newLocationView.setOnClickListener(null);
    newLocationView = null;
  }
}
