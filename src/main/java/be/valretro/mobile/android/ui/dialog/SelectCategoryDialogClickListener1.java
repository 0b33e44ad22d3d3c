/*
 * Relays a dialog click to SelectCategoryDialog along with the CategoryAdapter captured when the
 * listener was built, letting the handler use the adapter that was in place then.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectCategoryDialogClickListener1 implements DialogInterface.OnClickListener {
  private final Object target;

  /**
   * Cast to CategoryAdapter on each click and passed first, ahead of the dialog and index.
   */
  private final Object adapter;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectCategoryDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectCategoryDialog_lambda$1((CategoryAdapter)this.adapter, dialog, which);
  }

  public SelectCategoryDialogClickListener1(Object target, Object adapter) {
    this.target = target;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
