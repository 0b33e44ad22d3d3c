/*
 * Bridges an RxJava Action1 to the captured GasWaterReadingsFragment, forwarding each emitted
 * value uncast to one fragment handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.Action1;

final class GasWaterReadingsAction implements Action1 {
  /**
   * This is cast on every call, so it must be a GasWaterReadingsFragment.
   */
  private final Object target;

  private final void invoke(Object value) {
    ((GasWaterReadingsFragment) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_GasWaterReadingsFragment_lambda$3((value));
  }

  public GasWaterReadingsAction(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
