/*
 * Shows the welcome page with three controls. A login button loads LoginFragment through
 * PageFragment's load, a buy button opens an external browser, and a configuration spinner is
 * hidden as soon as the view is built. The spinner field and both click handlers are wired by
 * butterknife through WelcomeFragment_ViewBinding, so the annotated ids must exist in the layout.
 */
package be.valretro.mobile.android.ui.fragment.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.UIUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class WelcomeFragment extends PageFragment<Void> {

    @BindView(R.id.fragment_welcome_configuration_spinner)
    Spinner mConfigurationSpinner;

    private int selectedConfigBeforeTry = 0;

    public WelcomeFragment() {
        super(7, "welcome", R.string.welcome_title, R.layout.fragment_welcome);
    }

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @OnClick(R.id.fragment_welcome_login)
    public void onLoginClick() {
        load(LoginFragment.newInstance());
    }

    @OnClick(R.id.fragment_welcome_buy)
    public void onBuyClick() {
        // Starts an external browser activity built by IntentHelper; the address is fixed in code.
        startActivity(IntentHelper.getIntentForBrowser("http://www.vendor.example"));
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Runs after the parent's view setup, so the spinner is bound but hidden each time the
        // view is created.
        UIUtil.switchVisibility(mConfigurationSpinner, false);
    }
}
