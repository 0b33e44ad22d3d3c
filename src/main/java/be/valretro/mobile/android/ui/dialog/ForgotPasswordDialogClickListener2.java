/*
 * Hands a dialog click to a second ForgotPasswordDialog handler, with the dialog and clicked index
 * unchanged.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ForgotPasswordDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Cast to ForgotPasswordDialog on every click, so a wrong type surfaces as ClassCastException
   * then.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ForgotPasswordDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ForgotPasswordDialog_lambda$2(dialog, which);
  }

  public ForgotPasswordDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
