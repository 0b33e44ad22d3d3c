/*
 * Hands a dialog click with its index to the second SelectScheduleDaysDialog handler, distinct
 * from the one the first listener calls.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectScheduleDaysDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Stored untyped and checked as SelectScheduleDaysDialog only when a click arrives.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectScheduleDaysDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectScheduleDaysDialog_lambda$2(dialog, which);
  }

  public SelectScheduleDaysDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
