/*
 * Forwards a dialog click and the clicked index unchanged to a ConfirmationDialog handler; the
 * listener keeps no state besides the target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ConfirmationDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Cast to ConfirmationDialog at click time, not at construction.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ConfirmationDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ConfirmationDialog_lambda$1(dialog, which);
  }

  public ConfirmationDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
