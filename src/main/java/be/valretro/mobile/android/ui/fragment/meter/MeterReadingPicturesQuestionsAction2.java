/*
 * Bridges an RxJava Action1 to the captured MeterReadingPictures, casting each emitted value to
 * InstallQuestions and passing it to one handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.model.InstallQuestions;

import rx.functions.Action1;

final class MeterReadingPicturesQuestionsAction2 implements Action1 {
  /**
   * This is cast on each call, so it must be a MeterReadingPictures.
   */
  private final Object target;

  private final void invoke(Object questions) {
    ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$2((InstallQuestions) (questions));
  }

  public MeterReadingPicturesQuestionsAction2(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object questions) {
    invoke(questions);
  }
}
