/*
 * Bridges an RxJava Action1 to MeterReadingPictures for errors. Each value is cast to Throwable
 * and handed to one handler of the captured instance.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.Action1;

final class MeterReadingPicturesErrorAction8 implements Action1 {
  private final Object target;

  private final void invoke(Object error) {
    ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$8((Throwable) (error));
  }

  public MeterReadingPicturesErrorAction8(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object error) {
    invoke(error);
  }
}
