/*
 * Shows the About page: a version row filled from the package manager and five tappable rows,
 * whose handlers are attached by the generated AboutFragment_ViewBinding. Three rows (license,
 * privacy, terms) open a WebviewFragment inside the app through PageFragment's load, each with a
 * localized title and a link from ValretroLinks. The other two (support FAQ/manual, website) leave
 * the app with a browser intent from IntentHelper.
 */
package be.valretro.mobile.android.ui.fragment.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroLinks;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.webview.WebviewFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * A fragment containing all the About information.
 */
public class AboutFragment extends PageFragment<Void> {

    /**
     * Row whose sub-label shows the app version; the view binding assigns it and unbind clears it.
     */
    @BindView(R.id.fragment_about_version)
    CustomDualItem mAppVersion;

    public AboutFragment() {
        // Passes PageFragment a key string, the title string resource and the layout to inflate.
        super("about", R.string.about_title, R.layout.fragment_about);
    }

    /**
     * Create a new AboutFragment (AboutFragment receives no arguments).
     */
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mAppVersion.setNextVisible(false);
        // The method uses the bound mAppVersion, so it must run after the binding has filled it.
        // Flag 0 asks for no extra package details, and only versionName is read. The lookup is
        // for the app's own package name; if it throws NameNotFoundException, the row shows the
        // unknown-version string instead.
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            mAppVersion.setSubLabel(version);
        } catch (PackageManager.NameNotFoundException e) {
            mAppVersion.setSubLabel(getString(R.string.about_unknown_version));
        }
    }

    @OnClick(R.id.fragment_about_license)
    public void onLicenseClick() {
        load(WebviewFragment.newInstance(getString(R.string.about_license), ValretroLinks.getLicenseLink(getActivity())));
    }

    @OnClick(R.id.fragment_about_privacy)
    public void onPrivacyClick() {
        load(WebviewFragment.newInstance(getString(R.string.about_privacy), ValretroLinks.getPrivacyLink(getActivity())));
    }

    @OnClick(R.id.fragment_about_support_faq_manual)
    public void onSupportFAQManualClick() {
        startActivity(IntentHelper.getIntentForBrowser(ValretroLinks.getSupportFaqManualLink(getActivity())));
    }

    @OnClick(R.id.fragment_about_terms)
    public void onTermsClick() {
        load(WebviewFragment.newInstance(getString(R.string.about_terms), ValretroLinks.getTermsLink(getActivity())));
    }

    @OnClick(R.id.fragment_about_website)
    public void onWebsiteClick() {
        startActivity(IntentHelper.getIntentForBrowser(ValretroLinks.getWebsiteLink(getActivity())));
    }
}
