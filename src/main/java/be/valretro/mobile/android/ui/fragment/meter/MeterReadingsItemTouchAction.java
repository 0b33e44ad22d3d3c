/*
 * Bridges an RxJava Action1 to MeterReadingsFragment.ItemTouchListener. Each emitted value is cast
 * to Void and passed to one handler of the listener given at construction.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import rx.functions.Action1;

final class MeterReadingsItemTouchAction implements Action1 {
  private final Object target;

  private final void invoke(Object value) {
    ((MeterReadingsFragment.ItemTouchListener) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingsFragment$ItemTouchListener_lambda$1((Void) (value));
  }

  public MeterReadingsItemTouchAction(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
