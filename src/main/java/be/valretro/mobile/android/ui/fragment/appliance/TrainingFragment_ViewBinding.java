/*
 * Connects a TrainingFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the matching fragment field and attaches click listeners that call onClickOK,
 * onClickRestart or onClickVisual. The four clickable views are kept here so unbind can remove
 * their listeners after nulling the fragment's fields, and a second unbind throws.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomTraining;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainingFragment_ViewBinding implements Unbinder {
  private TrainingFragment target;

  /**
   * Views that carry listeners, held so unbind can detach them after the fragment's fields are
   * cleared.
   */
  private View okView;
  private View restartButtonView;
  private View visualView;
  private View restartView;

  @UiThread
  public TrainingFragment_ViewBinding(final TrainingFragment target, View source) {
    this.target = target;

    View view;
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.fragment_training_subtitle, "field 'mSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_training_ok, "field 'mButton' and method 'onClickOK'");
    target.mButton = Utils.castView(view, R.id.fragment_training_ok, "field 'mButton'", Button.class);
    okView = view;
    // DebouncingOnClickListener passes accepted clicks on to doClick, which calls the fragment
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_training_restart_button, "field 'mRestartButton' and method 'onClickRestart'");
    target.mRestartButton = Utils.castView(view, R.id.fragment_training_restart_button, "field 'mRestartButton'", Button.class);
    restartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestart();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_training_visual, "field 'mTrainingVisual' and method 'onClickVisual'");
    target.mTrainingVisual = Utils.castView(view, R.id.fragment_training_visual, "field 'mTrainingVisual'", CustomTraining.class);
    visualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVisual();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fragment_training_title, "field 'mTitle'", TextView.class);
    // This restart view has no fragment field; it only routes clicks to onClickRestart, like the
    // restart button.
    view = Utils.findRequiredView(source, R.id.fragment_training_restart, "method 'onClickRestart'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRestart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubTitle = null;
    target.mButton = null;
    target.mRestartButton = null;
    target.mTrainingVisual = null;
    target.mTitle = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners, which capture target.
    okView.setOnClickListener(null);
    okView = null;
    restartButtonView.setOnClickListener(null);
    restartButtonView = null;
    visualView.setOnClickListener(null);
    visualView = null;
    restartView.setOnClickListener(null);
    restartView = null;
  }
}
