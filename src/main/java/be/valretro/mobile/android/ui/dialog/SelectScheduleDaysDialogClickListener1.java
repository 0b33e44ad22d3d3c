/*
 * Forwards a dialog click to the first SelectScheduleDaysDialog handler, passing the dialog and
 * the clicked index through without change.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectScheduleDaysDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectScheduleDaysDialog on each click; a null target throws NullPointerException only
   * then.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectScheduleDaysDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectScheduleDaysDialog_lambda$1(dialog, which);
  }

  public SelectScheduleDaysDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
