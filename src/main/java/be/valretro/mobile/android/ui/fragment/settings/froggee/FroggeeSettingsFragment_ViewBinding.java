/*
 * Connects FroggeeSettingsFragment's annotated fields and click handlers to views found in a given
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * assigns the seven fields. It also gives each of the eight clickable views a
 * DebouncingOnClickListener that forwards to the matching fragment method, and keeps those views
 * in fields so unbind can detach the listeners. unbind works once; a second call throws because
 * target is already cleared.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private FroggeeSettingsFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the
   * pair-with-energy view is also stored on the target.
   */
  private View view2131755502;

  private View view2131755501;

  private View view2131755497;

  private View view2131755500;

  private View view2131755499;

  private View view2131755496;

  private View view2131755498;

  private View view2131755503;

  @UiThread
  public FroggeeSettingsFragment_ViewBinding(final FroggeeSettingsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has the wrong type, and the
    // description string names the member in that error.
    target.temperature = Utils.findRequiredViewAsType(source, R.id.froggee_info_temperature, "field 'temperature'", TextView.class);
    // Looked up as a plain View because it is used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.froggee_pair_with_energy, "field 'pairWithEnergy' and method 'onClickedPairWithEnergy'");
    target.pairWithEnergy = view;
    view2131755502 = view;
    // The debouncing listener drops rapid repeated clicks, so a fast double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPairWithEnergy();
      }
    });
    target.firmware = Utils.findRequiredViewAsType(source, R.id.froggee_info_firmware, "field 'firmware'", TextView.class);
    target.batteryLevel = Utils.findRequiredViewAsType(source, R.id.froggee_info_battery_level, "field 'batteryLevel'", TextView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.froggee_info_last_update, "field 'lastUpdate'", TextView.class);
    target.serial = Utils.findRequiredViewAsType(source, R.id.froggee_serial, "field 'serial'", TextView.class);
    target.humidity = Utils.findRequiredViewAsType(source, R.id.froggee_info_humidity, "field 'humidity'", TextView.class);
    // This view is bound only for its click and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.froggee_delete_data, "method 'onClickedDeleteData'");
    view2131755501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedDeleteData();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_channel_2, "method 'onClickedChannel2'");
    view2131755497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChannel2();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_update_firmware, "method 'onClickedUpdateFirmware'");
    view2131755500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedUpdateFirmware();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_meter_readings, "method 'onClickedMeterReadings'");
    view2131755499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedMeterReadings();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_channel_1, "method 'onClickedChannel1'");
    view2131755496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChannel1();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_repeat_installation, "method 'onClickedRepeatInstallation'");
    view2131755498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedRepeatInstallation();
      }
    });
    view = Utils.findRequiredView(source, R.id.froggee_remove, "method 'onClickedRemove'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedRemove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally so this.target can be cleared first and the fields reset
    // afterwards.
    FroggeeSettingsFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's realtime callback see that batteryLevel is null and
    // stop touching views.
    target.temperature = null;
    target.pairWithEnergy = null;
    target.firmware = null;
    target.batteryLevel = null;
    target.lastUpdate = null;
    target.serial = null;
    target.humidity = null;

    // Removing each listener drops the views' references to the anonymous listeners, which refer
    // back to the fragment.
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755497.setOnClickListener(null);
    view2131755497 = null;
    view2131755500.setOnClickListener(null);
    view2131755500 = null;
    view2131755499.setOnClickListener(null);
    view2131755499 = null;
    view2131755496.setOnClickListener(null);
    view2131755496 = null;
    view2131755498.setOnClickListener(null);
    view2131755498 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
