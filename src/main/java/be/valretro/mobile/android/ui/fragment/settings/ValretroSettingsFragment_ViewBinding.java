/*
 * Binds ValretroSettingsFragment to its layout with Butterknife. The constructor looks up each
 * required view in source, stores five of them in the fragment's fields, and gives nine views a
 * DebouncingOnClickListener that forwards each click to the matching fragment handler. Each of
 * those nine clicked views is also kept in its own field so unbind can detach its listener later.
 * unbind clears every field and listener and works only once; a second call throws.
 */
package be.valretro.mobile.android.ui.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ValretroSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private ValretroSettingsFragment target;

  /**
   * This and the eight fields below each hold one view that got a click listener, kept only so
   * unbind can remove that listener.
   */
  private View view2131755433;

  private View view2131755431;

  private View view2131755434;

  private View view2131755432;

  private View view2131755429;

  private View view2131755426;

  private View view2131755428;

  private View view2131755430;

  private View view2131755427;

  /**
   * Must run on the UI thread. The required lookups fail when an id is missing from source, and
   * the quoted text names the field or method for that error, so a layout that drops one of these
   * ids breaks binding.
   */
  @UiThread
  public ValretroSettingsFragment_ViewBinding(final ValretroSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_connection_installation_pictures, "field 'mInstallationPictures' and method 'onClickedInstallationPictures'");
    // castView checks that the found view is a CustomItem; the same view both fills the field and
    // carries the click listener.
    target.mInstallationPictures = Utils.castView(view, R.id.fragment_connection_installation_pictures, "field 'mInstallationPictures'", CustomItem.class);
    view2131755433 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedInstallationPictures();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_video_installation_guide, "field 'mVideoInstallation' and method 'onClickedInstallationVideo'");
    target.mVideoInstallation = Utils.castView(view, R.id.fragment_connection_video_installation_guide, "field 'mVideoInstallation'", CustomItem.class);
    view2131755431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedInstallationVideo();
      }
    });
    // mExpertMode and mSerial are bound only as fields and get no listener, so no view field is
    // kept for them.
    target.mExpertMode = Utils.findRequiredViewAsType(source, R.id.fragment_connection_options_expert_mode, "field 'mExpertMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_connection_channel_configuration, "field 'mChannelConfiguration' and method 'onClickedChannelConfiguration'");
    target.mChannelConfiguration = Utils.castView(view, R.id.fragment_connection_channel_configuration, "field 'mChannelConfiguration'", CustomItem.class);
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChannelConfiguration();
      }
    });
    target.mSerial = Utils.findRequiredViewAsType(source, R.id.configuration_serial, "field 'mSerial'", CustomDualItem.class);
    // From here on, views are bound only for clicks; the fragment holds no field for them, only
    // the view field here does.
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_valretro_configuration, "method 'onClickedConfiguration'");
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedConfiguration();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_repeat_installation, "method 'onRepeatValretroInstallation'");
    view2131755429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatValretroInstallation();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_meter_readings, "method 'onMeterReadingsClick'");
    view2131755426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeterReadingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_wifi_strength, "method 'onViewWifiSignal'");
    view2131755428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewWifiSignal();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_wifi_password, "method 'onChangeWifiSettingsPassword'");
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeWifiSettingsPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_connection_options_share, "method 'onClickedShare'");
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValretroSettingsFragment target = this.target;
    // Without this guard, a second unbind would call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target and the fragment's fields stops this object from keeping the fragment and
    // its views reachable after unbinding.
    this.target = null;

    target.mInstallationPictures = null;
    target.mVideoInstallation = null;
    target.mExpertMode = null;
    target.mChannelConfiguration = null;
    target.mSerial = null;

    // Each listener captured the fragment, so it is removed before the view reference is dropped;
    // otherwise the view would still hold the fragment.
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755429.setOnClickListener(null);
    view2131755429 = null;
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755428.setOnClickListener(null);
    view2131755428 = null;
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
  }
}
