/*
 * Passes a dialog click and clicked index to the third SelectChannelConfigurationTypeDialog
 * handler, leaving both arguments unchanged.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectChannelConfigurationTypeDialogClickListener3 implements DialogInterface.OnClickListener {
  /**
   * Checked as SelectChannelConfigurationTypeDialog only when onClick is called.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectChannelConfigurationTypeDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectChannelConfigurationTypeDialog_lambda$3(dialog, which);
  }

  public SelectChannelConfigurationTypeDialogClickListener3(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
