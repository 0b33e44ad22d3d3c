/*
 * Routes a dialog click and its index to the second SelectRatesDaysDialog handler, holding no
 * state besides the target.
 */
package be.valretro.mobile.android.ui.dialog;

import android.content.DialogInterface;

final class SelectRatesDaysDialogClickListener2 implements DialogInterface.OnClickListener {
  /**
   * Cast to SelectRatesDaysDialog only inside invoke, so mismatches surface per click.
   */
  private final Object target;

  private final void invoke(DialogInterface dialog, int which) {
    ((SelectRatesDaysDialog)this.target)._lambda$_be_valretro_mobile_android_ui_dialog_SelectRatesDaysDialog_lambda$2(dialog, which);
  }

  public SelectRatesDaysDialogClickListener2(Object target) {
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }

}
