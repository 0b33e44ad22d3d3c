/*
 * Bridges an RxJava Action1 to the captured GasWaterReadingsFragment, casting each emitted value
 * to a List and passing it to one fragment method.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import java.util.List;

import rx.functions.Action1;

final class GasWaterReadingsListAction implements Action1 {
  private final Object target;

  private final void invoke(Object value) {
    ((GasWaterReadingsFragment) target)._be_valretro_mobile_android_ui_fragment_meter_GasWaterReadingsFragment_mthref_0((List) (value));
  }

  public GasWaterReadingsListAction(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
