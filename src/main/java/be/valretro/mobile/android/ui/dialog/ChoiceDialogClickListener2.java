/*
 * Forwards a click, with its dialog and index, to a ChoiceDialog method that takes no other
 * arguments.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class ChoiceDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Cast to ChoiceDialog on each click; a null target throws NullPointerException only when
   * clicked.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((ChoiceDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_ChoiceDialog_lambda$2(dialog, which);
  }

  public ChoiceDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
