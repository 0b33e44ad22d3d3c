/*
 * Sends a dialog click, with dialog and index unchanged, to a third SelectCategoryDialog handler
 * distinct from the other two.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectCategoryDialogClickListener3 implements DialogInterface.OnClickListener {
  /**
   * Stored untyped; the cast to SelectCategoryDialog happens per click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectCategoryDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectCategoryDialog_lambda$3(dialog, which);
  }

  public SelectCategoryDialogClickListener3(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
