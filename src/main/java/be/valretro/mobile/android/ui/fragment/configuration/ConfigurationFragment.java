/*
 * Base for the steps of the installation-questions wizard. Each step holds the shared
 * InstallQuestions, a serial and a forInstall flag, and packs them into a ConfigurationState
 * parcel under the key "state" for both arguments and saved instance state. onCreateView restores
 * them, preferring saved state over arguments, and fetches the questions from the API when neither
 * carries them; onReceivedQuestions then tells the subclass. The next button validates the step,
 * asks the step for the following one given the answers, and loads the fragment its factory builds
 * from the current state; cancel finishes with a null result.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.MenuItem;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.OnClick;

import java.lang.ref.WeakReference;

public abstract class ConfigurationFragment extends PageFragment<InstallQuestions> {

    /**
     * Marks this fragment's place in the flow; next asks it for the following step.
     */
    public final ConfigurationStep step;
    /**
     * Null until restored or loaded, so steps must cope with that before onReceivedQuestions
     * fires.
     */
    protected InstallQuestions questions;
    protected String serial;
    protected boolean forInstall = false;

    public ConfigurationFragment(String path, final ConfigurationStep step, @LayoutRes int layout) {
        super(path, R.string.valretro_configuration_title, layout);
        this.step = step;
    }

    /**
     * The OK button only dismisses the dialog; nothing else happens.
     */
    private static void onAlertOkClicked(final DialogInterface dialog, final int id) {

    }

    /**
     * Shown when validate fails; the user stays on the current step.
     */
    private void alert() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.valretro_configuration_title)
            .setMessage(R.string.valretro_configuration_please_pick)
            .setPositiveButton(android.R.string.ok, ConfigurationFragment::onAlertOkClicked)
            .setIcon(R.drawable.ic_launcher).show();
    }

    /**
     * Factory methods pass their state through this so that onCreateView finds it under the same
     * key.
     */
    public static Bundle getArguments(final ConfigurationState state) {
        final Bundle args = new Bundle();
        args.putParcelable("state", state);
        return args;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_cancel;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_cancel:
                // Cancel ends the flow with a null result instead of the questions.
                finishWithResult(null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Snapshot handed to the next step and written into saved instance state.
     */
    public ConfigurationState getState() {
        return new ConfigurationState(questions, serial, forInstall);
    }

    /**
     * An empty API response starts a fresh InstallQuestions, so questions is not null once loading
     * completes.
     */
    void onQuestionsLoaded(final InstallQuestions loaded) {
        questions = (loaded == null) ? new InstallQuestions() : loaded;
        onReceivedQuestions(questions);
    }

    @OnClick(R.id.install_next)
    public void next() {
        // Validation comes first, so an incomplete step alerts even while the questions are still
        // loading.
        if (!validate()) {
            alert();
            return;
        }
        if (questions == null) {
            return;
        }
        final ConfigurationStep nextStep = step.getNext(questions);
        // A null next step leaves nowhere to go, so the tap does nothing.
        if (nextStep == null) {
            return;
        }

        final ConfigurationState state = getState();
        final PageFragment<InstallQuestions> nextFragment = nextStep.factory.apply(state);
        load(nextFragment);
    }

    @Override
    public void onCreateView(final View view, final Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // Arguments are only the fallback; saved instance state, such as after a rotation, wins
        // because it reflects changes made on this screen.
        final ConfigurationState arguments = (getArguments() != null && getArguments().containsKey("state")) ?
            (ConfigurationState) getArguments().getParcelable("state") :
            null;
        final ConfigurationState restored = (savedInstanceState != null && savedInstanceState.containsKey("state")) ?
            (ConfigurationState) savedInstanceState.getParcelable("state") :
            arguments;
        // With no state at all, serial becomes an empty string and forInstall false.
        serial = (restored == null) ? "" : restored.serial;
        forInstall = (restored != null) ? restored.forInstall : false;
        questions = (restored == null) ? null : restored.questions;
        if (restored == null || restored.questions == null) {
            // The weak reference lets the fragment be collected if the request outlives it, and
            // the isAdded check keeps a detached fragment from being updated.
            final WeakReference<ConfigurationFragment> ref = new WeakReference<>(this);
            getAPI().getInstallQuestions(getServiceLocationId()).subscribe(loaded -> {
                final ConfigurationFragment fragment = ref.get();
                if (fragment != null && fragment.isAdded()) {
                    fragment.onQuestionsLoaded(loaded);
                }
            });
        }
        else {
            // Questions already at hand are delivered synchronously, inside onCreateView itself.
            onReceivedQuestions(questions);
        }
    }

    /**
     * Subclass hook called once the questions are known, either synchronously or when the API
     * responds; the default does nothing.
     */
    protected void onReceivedQuestions(InstallQuestions questions) {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("state", getState());
    }

    /**
     * The default lets a step continue; option steps override it to require a selection.
     */
    public boolean validate() {
        return true;
    }
}
