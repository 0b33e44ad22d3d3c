/*
 * Connects the fragment's view fields to views in an inflated layout. The constructor looks up
 * each id in source and assigns it to the target, and ButterKnife's required lookups throw when an
 * id is absent. unbind nulls the same eight fields and may be called only once.
 */
package be.valretro.mobile.android.ui.fragment.network;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NetworkFragment_ViewBinding implements Unbinder {
  private NetworkFragment target;

  /**
   * Annotated to run on the UI thread. Every field is filled before the fragment uses them.
   */
  @UiThread
  public NetworkFragment_ViewBinding(NetworkFragment target, View source) {
    this.target = target;

    target.separatorUp = Utils.findRequiredView(source, R.id.fragment_network_separator_up, "field 'separatorUp'");
    // The typed lookup also checks that the found view is of the given class.
    target.ssidName = Utils.findRequiredViewAsType(source, R.id.fragment_network_tv_ssid_name, "field 'ssidName'", TextView.class);
    target.separatorDown = Utils.findRequiredView(source, R.id.fragment_network_separator_down, "field 'separatorDown'");
    target.mWifiSignalImageOverlay = Utils.findRequiredViewAsType(source, R.id.fragment_network_wifisignal_overlay, "field 'mWifiSignalImageOverlay'", ImageView.class);
    target.linkQualityHolder = Utils.findRequiredViewAsType(source, R.id.fragment_network_rl_link_quality, "field 'linkQualityHolder'", RelativeLayout.class);
    target.linkQualityName = Utils.findRequiredViewAsType(source, R.id.fragment_network_tv_link_quality_name, "field 'linkQualityName'", TextView.class);
    target.mWifiSignalImage = Utils.findRequiredViewAsType(source, R.id.fragment_network_wifisignal, "field 'mWifiSignalImage'", ImageView.class);
    target.ssidHolder = Utils.findRequiredViewAsType(source, R.id.fragment_network_rl_ssid, "field 'ssidHolder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separatorUp = null;
    target.ssidName = null;
    target.separatorDown = null;
    target.mWifiSignalImageOverlay = null;
    target.linkQualityHolder = null;
    target.linkQualityName = null;
    target.mWifiSignalImage = null;
    target.ssidHolder = null;
  }
}
