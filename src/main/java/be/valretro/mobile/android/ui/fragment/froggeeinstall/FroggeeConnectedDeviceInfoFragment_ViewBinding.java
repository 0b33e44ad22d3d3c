/*
 * Wires the device-info fragment to an inflated layout. The constructor looks up five required
 * TextViews and stores them in the fragment's bound fields, then attaches a click listener on the
 * next button that calls onClickedNext. unbind() reverses this: it nulls the fields and removes
 * the listener. A second unbind() throws.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeConnectedDeviceInfoFragment_ViewBinding implements Unbinder {
  private FroggeeConnectedDeviceInfoFragment target;

  /**
   * The next button is kept here so that unbind() can detach its click listener later.
   */
  private View installNextView;

  @UiThread
  public FroggeeConnectedDeviceInfoFragment_ViewBinding(final FroggeeConnectedDeviceInfoFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.humidity = Utils.findRequiredViewAsType(source, R.id.froggee_info_humidity, "field 'humidity'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.froggee_info_temperature, "field 'temperature'", TextView.class);
    target.firmware = Utils.findRequiredViewAsType(source, R.id.froggee_info_firmware, "field 'firmware'", TextView.class);
    target.serial = Utils.findRequiredViewAsType(source, R.id.froggee_serial, "field 'serial'", TextView.class);
    target.batteryLevel = Utils.findRequiredViewAsType(source, R.id.froggee_info_battery_level, "field 'batteryLevel'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.install_next, "method 'onClickedNext'");
    installNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not load the
    // next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FroggeeConnectedDeviceInfoFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind(), so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the nulls that setRealtimeValues checks for when late values arrive.
    target.humidity = null;
    target.temperature = null;
    target.firmware = null;
    target.serial = null;
    target.batteryLevel = null;

    // Clearing the listener drops the view's reference to the fragment through the anonymous
    // class.
    installNextView.setOnClickListener(null);
    installNextView = null;
  }
}
