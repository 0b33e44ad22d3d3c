/*
 * Routes a click on a dialog, with the index Android reports, to a third ConfirmationDialog
 * handler.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ConfirmationDialogClickListener3 implements DialogInterface.OnClickListener {
  /**
   * The cast to ConfirmationDialog happens per click, so a mismatched object fails only then.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ConfirmationDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ConfirmationDialog_lambda$3(dialog, which);
  }

  public ConfirmationDialogClickListener3(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
