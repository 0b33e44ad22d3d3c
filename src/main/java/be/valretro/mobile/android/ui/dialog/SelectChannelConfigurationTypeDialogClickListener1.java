/*
 * Sends a dialog click to the first of three SelectChannelConfigurationTypeDialog handlers,
 * forwarding the dialog and clicked index as received.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectChannelConfigurationTypeDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectChannelConfigurationTypeDialog at click time; construction accepts any object.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectChannelConfigurationTypeDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectChannelConfigurationTypeDialog_lambda$1(dialog, which);
  }

  public SelectChannelConfigurationTypeDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
