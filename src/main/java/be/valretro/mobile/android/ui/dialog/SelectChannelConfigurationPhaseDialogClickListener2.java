/*
 * Routes a dialog click and its index to the second SelectChannelConfigurationPhaseDialog handler,
 * keeping no state besides the target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectChannelConfigurationPhaseDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Stored untyped and cast to SelectChannelConfigurationPhaseDialog on every click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectChannelConfigurationPhaseDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectChannelConfigurationPhaseDialog_lambda$2(dialog, which);
  }

  public SelectChannelConfigurationPhaseDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
