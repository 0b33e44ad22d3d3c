/*
 * Handles key presses on a dialog by calling a static ProgressDialog method, so the listener needs
 * no reference to any dialog instance.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ProgressDialogKeyListener1 implements DialogInterface.OnKeyListener {
  /**
   * The returned boolean goes back to Android; true marks the key event as consumed.
   */
  private final boolean invoke(DialogInterface dialog, int which, KeyEvent event) {
    return ProgressDialog._lambda$_be_valretro_mobile_android_ui_dialog_ProgressDialog_lambda$1(dialog, which, event);
  }

  public ProgressDialogKeyListener1() {
  }

  @Override
  public final boolean onKey(DialogInterface dialog, int which, KeyEvent event) {
    return invoke(dialog, which, event);
  }

}
