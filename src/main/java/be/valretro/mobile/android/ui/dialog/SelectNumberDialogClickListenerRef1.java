/*
 * Sends a dialog click with its index to SelectNumberDialog's mthref_1 method, the counterpart of
 * the Ref0 listener's target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectNumberDialogClickListenerRef1 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectNumberDialog when onClick runs, not at construction.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectNumberDialog)this.target)._be_valretro_mobile_android_ui_dialog_SelectNumberDialog_mthref_1(dialog, which);
  }

  public SelectNumberDialogClickListenerRef1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
