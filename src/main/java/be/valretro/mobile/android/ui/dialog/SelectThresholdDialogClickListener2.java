/*
 * Passes a dialog click and its index to the second SelectThresholdDialog handler; the listener
 * keeps only its target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectThresholdDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectThresholdDialog inside invoke, so a wrong type fails on click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectThresholdDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectThresholdDialog_lambda$2(dialog, which);
  }

  public SelectThresholdDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
