/*
 * Binds the settings fragment to its inflated layout. The constructor looks up three required
 * views, stores the link-wallet row in the fragment's field, and gives each view a debouncing
 * click listener that calls the matching fragment handler. The views are kept in fields so that
 * unbind can later detach their listeners. unbind must be called at most once; a second call
 * throws.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SolarCoinSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private SolarCoinSettingsFragment target;

  private View view2131755664;

  private View view2131755662;

  private View view2131755663;

  @UiThread
  public SolarCoinSettingsFragment_ViewBinding(final SolarCoinSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.settings_link_wallet, "field 'linkWallet' and method 'onClickLinkWallet'");
    // castView checks that the view really is a CustomDualItem before assigning it to the
    // fragment.
    target.linkWallet = Utils.castView(view, R.id.settings_link_wallet, "field 'linkWallet'", CustomDualItem.class);
    view2131755664 = view;
    // Debouncing ignores a rapid second tap, so one double tap cannot open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinkWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_registration, "method 'onClickRegistration'");
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegistration();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_resend_email, "method 'onClickResendEmail'");
    view2131755663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendEmail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolarCoinSettingsFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkWallet = null;

    // Removing the listeners drops the views' references to the fragment, so the fragment is not
    // kept alive after unbinding.
    view2131755664.setOnClickListener(null);
    view2131755664 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
  }
}
