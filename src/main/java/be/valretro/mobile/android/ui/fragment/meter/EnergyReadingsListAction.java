/*
 * Bridges an RxJava Action1 to the EnergyReadingsFragment it was built with. Each call casts the
 * emitted value to a List and forwards it to one fragment handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import java.util.List;

import rx.functions.Action1;

final class EnergyReadingsListAction implements Action1 {
  private final Object target;

  private final void invoke(Object value) {
    ((EnergyReadingsFragment) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_EnergyReadingsFragment_lambda$1((List) (value));
  }

  public EnergyReadingsListAction(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
