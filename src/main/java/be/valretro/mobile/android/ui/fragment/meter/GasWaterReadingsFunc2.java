/*
 * Adapts an RxJava Func2 to a static GasWaterReadingsFragment method. Both inputs are cast to
 * Void, and the method's result is returned unchanged.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.Func2;

final class GasWaterReadingsFunc2 implements Func2 {
  private final Object invoke(Object first, Object second) {
    Object returnValue = GasWaterReadingsFragment._lambda$_be_valretro_mobile_android_ui_fragment_meter_GasWaterReadingsFragment_lambda$2((Void) (first), (Void) (second));
    return returnValue;
  }

  /**
   * It holds no state, so any instance works the same as another.
   */
  public GasWaterReadingsFunc2() {
  }

  @Override
  public final Object call(Object first, Object second) {
    Object returnValue = invoke(first, second);
    return returnValue;
  }
}
