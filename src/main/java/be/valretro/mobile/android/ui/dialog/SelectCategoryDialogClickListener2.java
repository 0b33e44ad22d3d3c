/*
 * Forwards a dialog click and clicked index to a SelectCategoryDialog handler that, unlike the
 * adapter variant, takes no captured adapter.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectCategoryDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectCategoryDialog only when onClick runs.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectCategoryDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectCategoryDialog_lambda$2(dialog, which);
  }

  public SelectCategoryDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
