/*
 * Bridges an RxJava Action1 to the captured MeterReadingsFragment, casting each emitted value to a
 * List and passing it to one fragment method.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import java.util.List;

import rx.functions.Action1;

final class MeterReadingsListAction implements Action1 {
  private final Object target;

  private final void invoke(Object value) {
    ((MeterReadingsFragment) target)._be_valretro_mobile_android_ui_fragment_meter_MeterReadingsFragment_mthref_0((List) (value));
  }

  public MeterReadingsListAction(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
