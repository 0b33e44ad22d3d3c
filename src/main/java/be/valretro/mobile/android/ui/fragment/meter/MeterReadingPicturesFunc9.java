/*
 * Adapts an RxJava Func1 to MeterReadingPictures. A list captured at construction and each Void
 * input go to one method, and that method's result is returned as the mapped value.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import java.util.List;

import rx.functions.Func1;

final class MeterReadingPicturesFunc9 implements Func1 {
  private final Object target;

  /**
   * The same list is passed on every call.
   */
  private final Object list;

  private final Object invoke(Object value) {
    Object returnValue = ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$9((List) list, (Void) (value));
    return returnValue;
  }

  public MeterReadingPicturesFunc9(Object target, Object list) {
    this.target = target;
    this.list = list;
  }

  @Override
  public final Object call(Object value) {
    Object returnValue = invoke(value);
    return returnValue;
  }
}
