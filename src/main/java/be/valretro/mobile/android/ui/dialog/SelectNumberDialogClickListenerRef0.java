/*
 * Forwards a dialog click to SelectNumberDialog's mthref_0 method, passing the dialog and clicked
 * index through unchanged.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectNumberDialogClickListenerRef0 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectNumberDialog on each click, so a wrong type fails only then.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectNumberDialog)this.target)._be_valretro_mobile_android_ui_dialog_SelectNumberDialog_mthref_0(dialog, which);
  }

  public SelectNumberDialogClickListenerRef0(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
