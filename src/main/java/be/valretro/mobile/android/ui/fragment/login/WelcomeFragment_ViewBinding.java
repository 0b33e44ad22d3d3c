/*
 * Binds WelcomeFragment's views. The constructor finds the spinner and the two buttons in the
 * source view, stores the spinner on the fragment and attaches debounced listeners that call
 * onBuyClick and onLoginClick. unbind() undoes this and may run only once per binding.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View buyView;

  private View loginView;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw if the id is absent, naming the field or method in the message.
    target.mConfigurationSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_welcome_configuration_spinner, "field 'mConfigurationSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.fragment_welcome_buy, "method 'onBuyClick'");
    buyView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap opens the browser or login page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_welcome_login, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfigurationSpinner = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    buyView.setOnClickListener(null);
    buyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
