/*
 * Bridges an RxJava Action1 to EnergyReadingsFragment. It pairs a list captured at construction
 * with each emitted InstallQuestions value and passes both to one fragment handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.model.InstallQuestions;

import java.util.List;

import rx.functions.Action1;

final class EnergyReadingsQuestionsAction2 implements Action1 {
  private final Object target;

  /**
   * Captured once, so every call passes this same list.
   */
  private final Object list;

  private final void invoke(Object questions) {
    ((EnergyReadingsFragment) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_EnergyReadingsFragment_lambda$2((List) list, (InstallQuestions) (questions));
  }

  public EnergyReadingsQuestionsAction2(Object target,
      Object list) {
    this.target = target;
    this.list = list;
  }

  @Override
  public final void call(Object questions) {
    invoke(questions);
  }
}
