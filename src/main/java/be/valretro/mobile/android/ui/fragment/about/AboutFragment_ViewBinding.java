/*
 * Connects AboutFragment to its inflated layout. The constructor looks up the version row and five
 * clickable rows by id, stores them, and installs click listeners that call the matching fragment
 * handler. unbind reverses this and may be called only once, because the target field serves as
 * the bound/unbound flag.
 */
package be.valretro.mobile.android.ui.fragment.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * Kept so that unbind can detach each listener from the same view it was set on.
   */
  private View privacyView;
  private View licenseView;
  private View websiteView;
  private View termsView;
  private View supportFaqManualView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or the view has another type; the
    // quoted text names the member in that error.
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.fragment_about_version, "field 'mAppVersion'", CustomDualItem.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_about_privacy, "method 'onPrivacyClick'");
    privacyView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so a
    // double tap opens one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_about_license, "method 'onLicenseClick'");
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_about_website, "method 'onWebsiteClick'");
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_about_terms, "method 'onTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_about_support_faq_manual, "method 'onSupportFAQManualClick'");
    supportFaqManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportFAQManualClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the null check above.
    this.target = null;

    target.mAppVersion = null;

    // Removing each listener drops the anonymous class's hold on the fragment, which it reaches
    // through target.
    privacyView.setOnClickListener(null);
    privacyView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    supportFaqManualView.setOnClickListener(null);
    supportFaqManualView = null;
  }
}
