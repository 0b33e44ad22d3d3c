/*
 * Binds HomeFragment's views from the inflated layout and sends clicks on the switches image to
 * onClickedSwitches; unbind undoes all of it. Each lookup throws an exception naming the field
 * when the layout lacks the required view or the view has the wrong type.
 */
package be.valretro.mobile.android.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.ValretroGLSurfaceView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the switches view.
   */
  private View view2131755509;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.homeSwitches, "field 'mSwitches' and method 'onClickedSwitches'");
    target.mSwitches = Utils.castView(view, R.id.homeSwitches, "field 'mSwitches'", ImageView.class);
    view2131755509 = view;
    // The debouncing listener drops rapid repeat taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedSwitches();
      }
    });
    target.mOpenGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.fragment_home_surface_view, "field 'mOpenGlSurfaceView'", ValretroGLSurfaceView.class);
    target.mEmptyHomeView = Utils.findRequiredViewAsType(source, R.id.fragment_home_empty_view, "field 'mEmptyHomeView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to views from the unbound layout.
    target.mSwitches = null;
    target.mOpenGlSurfaceView = null;
    target.mEmptyHomeView = null;

    view2131755509.setOnClickListener(null);
    view2131755509 = null;
  }
}
