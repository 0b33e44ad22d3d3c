/*
 * Adapts the project's IConsumer to MeterReadingPictures. Each accepted value is cast to
 * MeterPicturesAdapter.MeterPicture and passed to one method of the captured instance.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import be.valretro.mobile.android.util.IConsumer;

final class MeterReadingPicturesConsumer implements IConsumer {
  private final Object target;

  private final void invoke(Object value) {
    ((MeterReadingPictures) target)._be_valretro_mobile_android_ui_fragment_meter_MeterReadingPictures_mthref_0((MeterPicturesAdapter.MeterPicture) (value));
  }

  public MeterReadingPicturesConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    invoke(value);
  }
}
