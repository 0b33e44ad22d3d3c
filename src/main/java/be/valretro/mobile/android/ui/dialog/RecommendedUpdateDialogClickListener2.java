/*
 * Routes a click to a second RecommendedUpdateDialog handler, passing the dialog and clicked index
 * on untouched.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class RecommendedUpdateDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Any object is accepted here; the cast to RecommendedUpdateDialog happens per click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((RecommendedUpdateDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_RecommendedUpdateDialog_lambda$2(dialog, which);
  }

  public RecommendedUpdateDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
