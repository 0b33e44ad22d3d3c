/*
 * Hands a dialog click and its index to the third SelectChannelConfigurationConnectionDialog
 * handler; each of the three listeners targets a different handler.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectChannelConfigurationConnectionDialogClickListener3 implements DialogInterface.OnClickListener {
  /**
   * Checked as SelectChannelConfigurationConnectionDialog only when a click arrives.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectChannelConfigurationConnectionDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectChannelConfigurationConnectionDialog_lambda$3(dialog, which);
  }

  public SelectChannelConfigurationConnectionDialogClickListener3(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
