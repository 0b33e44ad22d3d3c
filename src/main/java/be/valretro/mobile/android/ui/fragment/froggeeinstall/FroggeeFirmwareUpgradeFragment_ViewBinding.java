/*
 * Wires the firmware upgrade fragment to its inflated layout. The constructor looks up the
 * required progress bar, button and info text and stores them in the fragment's bound fields.
 * unbind() nulls those fields and throws if called a second time.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FroggeeFirmwareUpgradeFragment_ViewBinding implements Unbinder {
  private FroggeeFirmwareUpgradeFragment target;

  @UiThread
  public FroggeeFirmwareUpgradeFragment_ViewBinding(FroggeeFirmwareUpgradeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted string
    // names the field in that message.
    target.mLayoutUpgradeProgress = Utils.findRequiredViewAsType(source, R.id.froggee_firmware_upgrade_progressbar, "field 'mLayoutUpgradeProgress'", ProgressBar.class);
    target.mButtonStart = Utils.findRequiredViewAsType(source, R.id.froggee_firmware_upgrade_button, "field 'mButtonStart'", Button.class);
    target.mTextViewStartInfo = Utils.findRequiredViewAsType(source, R.id.froggee_firmware_upgrade_info_text, "field 'mTextViewStartInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FroggeeFirmwareUpgradeFragment target = this.target;
    // A null target means unbind() already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and any UI method called later would throw
    // a NullPointerException.
    target.mLayoutUpgradeProgress = null;
    target.mButtonStart = null;
    target.mTextViewStartInfo = null;
  }
}
