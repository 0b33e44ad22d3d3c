/*
 * Bridges an RxJava Action1 to the captured MeterReadingPictures, forwarding each emitted value
 * uncast to one of its handlers.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.Action1;

final class MeterReadingPicturesAction7 implements Action1 {
  private final Object target;

  private final void invoke(Object value) {
    ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$7((value));
  }

  public MeterReadingPicturesAction7(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
