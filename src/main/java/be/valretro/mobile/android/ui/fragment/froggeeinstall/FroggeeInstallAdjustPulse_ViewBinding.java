/*
 * Wires the pulse screen to its layout. The constructor fills the fragment's adjuster and slider
 * fields with views of the required types, and sends debounced clicks on the next button to
 * onClickedNext. unbind reverses all of this.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.FroggeePulseAdjuster;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FroggeeInstallAdjustPulse_ViewBinding implements Unbinder {
  private FroggeeInstallAdjustPulse target;

  private View view2131755390;

  @UiThread
  public FroggeeInstallAdjustPulse_ViewBinding(final FroggeeInstallAdjustPulse target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a mismatch with the layout shows up at bind time.
    target.pulseAdjuster = Utils.findRequiredViewAsType(source, R.id.install_pulse_adjuster, "field 'pulseAdjuster'", FroggeePulseAdjuster.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.optical_adjust_slider, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.install_next, "method 'onClickedNext'");
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is nulled before the fragment's own fields are
    // cleared.
    FroggeeInstallAdjustPulse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer holds its views, so any later callback that touches them
    // must check for null, as the readings handler does.
    target.pulseAdjuster = null;
    target.seekBar = null;

    view2131755390.setOnClickListener(null);
    view2131755390 = null;
  }
}
