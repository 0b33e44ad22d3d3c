/*
 * Sends a dialog click to ForceUpdateDialog.onUpdateClick, passing the dialog and the clicked
 * index through unchanged.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ForceUpdateDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Cast to ForceUpdateDialog at click time; construction accepts any object.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ForceUpdateDialog)this.target).onUpdateClick(dialog, which);
  }

  public ForceUpdateDialogClickListener1(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
