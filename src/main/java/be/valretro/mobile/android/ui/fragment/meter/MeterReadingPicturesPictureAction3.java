/*
 * Bridges an RxJava Action1 to MeterReadingPictures, binding a Picture and an AddPictureRequest at
 * construction. Each emitted value is cast to String and passed with them to one handler.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesFragment;

import rx.functions.Action1;

final class MeterReadingPicturesPictureAction3 implements Action1 {
  private final Object target;

  private final Object picture;

  private final Object request;

  /**
   * The emitted String goes last, after the two captured values.
   */
  private final void invoke(Object value) {
    ((MeterReadingPictures) target)._lambda$_be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_lambda$3((Picture) picture, (BasePicturesFragment.AddPictureRequest) request, (String) (value));
  }

  public MeterReadingPicturesPictureAction3(Object target, Object picture, Object request) {
    this.target = target;
    this.picture = picture;
    this.request = request;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
