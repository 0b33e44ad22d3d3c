/*
 * Wires MeterReadingsPicture's views with ButterKnife. The constructor looks up the reading field,
 * the image and the next button in the source view. It also attaches a debounced click that calls
 * onClickedNext. unbind undoes all of this, so the fragment no longer holds the views.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeterReadingsPicture_ViewBinding implements Unbinder {
  private MeterReadingsPicture target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131755582;

  @UiThread
  public MeterReadingsPicture_ViewBinding(final MeterReadingsPicture target, View source) {
    this.target = target;

    target.value = Utils.findRequiredViewAsType(source, R.id.readingValue, "field 'value'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.readingImage, "field 'image'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.readingNext, "method 'onClickedNext'");
    view2131755582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickedNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeterReadingsPicture target = this.target;
    // A second unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.value = null;
    target.image = null;

    // Removing the listener stops later clicks from reaching the fragment after unbinding.
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
  }
}
