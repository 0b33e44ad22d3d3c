/*
 * Forwards a dialog click and its index to the second SelectHourPickerDialog handler; no state
 * besides the target is kept.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectHourPickerDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Stored as Object and cast to SelectHourPickerDialog only inside invoke.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectHourPickerDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectHourPickerDialog_lambda$2(dialog, which);
  }

  public SelectHourPickerDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
