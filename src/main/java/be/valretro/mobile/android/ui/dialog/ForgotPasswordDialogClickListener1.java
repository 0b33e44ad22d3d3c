/*
 * Delegates a dialog click to the first of two ForgotPasswordDialog click handlers, forwarding the
 * dialog and the index it receives.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ForgotPasswordDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Stored untyped and cast to ForgotPasswordDialog only inside invoke.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ForgotPasswordDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ForgotPasswordDialog_lambda$1(dialog, which);
  }

  public ForgotPasswordDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
