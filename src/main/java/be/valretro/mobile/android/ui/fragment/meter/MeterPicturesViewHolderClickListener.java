/*
 * Adapts an Android click listener to MeterPicturesAdapter.ViewHolder. Each click passes the
 * clicked View to one handler on the holder given at construction.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.view.View;

final class MeterPicturesViewHolderClickListener implements View.OnClickListener {
  private final Object holder;

  private final void invoke(View view) {
    ((MeterPicturesAdapter.ViewHolder) holder)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterPicturesAdapter$ViewHolder_lambda$1(view);
  }

  public MeterPicturesViewHolderClickListener(Object holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
