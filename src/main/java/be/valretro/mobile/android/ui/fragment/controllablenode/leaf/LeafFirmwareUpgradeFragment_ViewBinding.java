/*
 * Connects the upgrade fragment to its layout. It finds the button, progress bar and text view by
 * id, stores them in the fragment's fields and routes button clicks to downloadFirmware. unbind
 * clears all of these again and may run only once.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LeafFirmwareUpgradeFragment_ViewBinding implements Unbinder {
  private LeafFirmwareUpgradeFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view7f0e00b0;

  @UiThread
  public LeafFirmwareUpgradeFragment_ViewBinding(final LeafFirmwareUpgradeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, with an error message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.leaf_firmware_upgrade_button, "field 'mButton' and method 'downloadFirmware'");
    target.mButton = Utils.castView(view, R.id.leaf_firmware_upgrade_button, "field 'mButton'", Button.class);
    view7f0e00b0 = view;
    // The debouncing listener drops clicks that come in rapid succession, so one tap starts one
    // download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadFirmware();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.leaf_firmware_upgrade_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.leaf_firmware_upgrade_info_textView, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeafFirmwareUpgradeFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.mProgressBar = null;
    target.mTextView = null;

    view7f0e00b0.setOnClickListener(null);
    view7f0e00b0 = null;
  }
}
