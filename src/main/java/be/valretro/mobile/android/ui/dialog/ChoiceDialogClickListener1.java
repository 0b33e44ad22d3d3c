/*
 * Relays a click on a dialog to a ChoiceDialog, passing along the ChoiceOption array captured at
 * construction together with the dialog and the clicked index.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ChoiceDialogClickListener1 implements DialogInterface.OnClickListener {
  /**
   * Held as Object and cast to ChoiceDialog only when a click arrives, so a wrong type fails at
   * click time, not here.
   */
  private final Object target;

  /**
   * Cast to ChoiceDialog.ChoiceOption[] on each click; a null value is passed on as null.
   */
  private final Object options;

  private final void invoke(DialogInterface dialog, int which) {
    ((ChoiceDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ChoiceDialog_lambda$1((ChoiceDialog.ChoiceOption[])this.options, dialog, which);
  }

  public ChoiceDialogClickListener1(Object target, Object options) {
    this.target = target;
    this.options = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
