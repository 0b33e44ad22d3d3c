/*
 * Passes a dialog click with its index straight to a second ConfirmationDialog handler, separate
 * from the one the other listeners call.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ConfirmationDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Checked as a ConfirmationDialog only when onClick runs.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ConfirmationDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ConfirmationDialog_lambda$2(dialog, which);
  }

  public ConfirmationDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
