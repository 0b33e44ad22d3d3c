/*
 * Bridges an RxJava Action1 to MeterReadingPictures. It binds an index, a flag and a MeterPicture
 * at construction, then passes them with each emitted PictureAction to one handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.ui.fragment.install.PictureAction;

import rx.functions.Action1;

final class MeterReadingPicturesActionItemAction10 implements Action1 {
  private final boolean flag;

  private final int index;

  private final Object target;

  private final Object meter;

  /**
   * The argument order differs from the constructor: index comes before flag here, followed by the
   * picture and the emitted action.
   */
  private final void invoke(Object action) {
    ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$10(index, flag, (MeterPicturesAdapter.MeterPicture) meter, (PictureAction) (action));
  }

  public MeterReadingPicturesActionItemAction10(boolean flag, int index, Object target, Object meter) {
    this.flag = flag;
    this.index = index;
    this.target = target;
    this.meter = meter;
  }

  @Override
  public final void call(Object action) {
    invoke(action);
  }
}
