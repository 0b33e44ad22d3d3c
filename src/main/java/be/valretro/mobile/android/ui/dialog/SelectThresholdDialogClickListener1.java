/*
 * Relays a dialog click to the first SelectThresholdDialog handler, with the dialog and clicked
 * index forwarded unchanged.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectThresholdDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectThresholdDialog at click time, not when the listener is built.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectThresholdDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectThresholdDialog_lambda$1(dialog, which);
  }

  public SelectThresholdDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
