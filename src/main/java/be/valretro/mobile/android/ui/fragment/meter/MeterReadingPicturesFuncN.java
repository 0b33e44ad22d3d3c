/*
 * Adapts an RxJava FuncN to a static MeterReadingPictures method. It passes the whole value array
 * through and returns the result, holding no state of its own.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.FuncN;

final class MeterReadingPicturesFuncN implements FuncN {
  private final Object invoke(Object[] values) {
    return MeterReadingPictures._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$4(values);
  }

  public MeterReadingPicturesFuncN() {
  }

  @Override
  public final Object call(Object[] values) {
    Object returnValue = invoke(values);
    return returnValue;
  }
}
