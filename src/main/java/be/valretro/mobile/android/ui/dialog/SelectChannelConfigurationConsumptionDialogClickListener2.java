/*
 * Sends a dialog click with its index to the second SelectChannelConfigurationConsumptionDialog
 * handler; the listener holds nothing but its target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectChannelConfigurationConsumptionDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Any object is accepted here; the cast to SelectChannelConfigurationConsumptionDialog happens
   * per click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectChannelConfigurationConsumptionDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectChannelConfigurationConsumptionDialog_lambda$2(dialog, which);
  }

  public SelectChannelConfigurationConsumptionDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
