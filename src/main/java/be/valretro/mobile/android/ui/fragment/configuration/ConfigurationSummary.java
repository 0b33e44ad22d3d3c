/*
 * Shows a read-only list of the answered installation questions, in either a saveable or a
 * view-only mode chosen by the factory used. In saveable mode, OK creates or updates the questions
 * through the API. Afterwards it continues, by install flag and monitor type, to channel
 * configuration, to the installation video, or back to the caller. Edit asks for confirmation,
 * then restarts the step sequence after INTRO with the same state. All state comes from the
 * "State" and "Saveable" arguments, read in onCreateView.
 */
package be.valretro.mobile.android.ui.fragment.configuration;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.ValretroMonitorTypeEnum;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallationVideo;
import be.valretro.mobile.android.ui.fragment.install.pro.ChannelConfigurationListFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class ConfigurationSummary extends PageFragment<InstallQuestions> {

    @BindView(R.id.configuration_overview)
    RecyclerView summary;

    @BindView(R.id.configuration_ok)
    TextView ok;

    @BindView(R.id.install_text)
    TextView text;

    /**
     * Read from the arguments in onCreateView. It decides whether OK saves through the API and
     * whether the save labels are shown.
     */
    private boolean saveable = false;
    /**
     * Only matters after a successful save. When true, the summary continues into the install flow
     * instead of finishing at once.
     */
    private boolean forInstall = false;
    private InstallQuestions questions;
    private String serial;

    public ConfigurationSummary() {
        super("configuration/summary", R.string.valretro_configuration_title, R.layout.fragment_configuration_summary);
    }

    /**
     * Builds a new state object from the current fields so that restarted steps receive the same
     * questions, serial and flag.
     */
    private ConfigurationState getState() {
        return new ConfigurationState(questions, serial, forInstall);
    }

    /**
     * Saveable mode: forInstall is taken from the given state.
     */
    public static ConfigurationSummary newInstance(ConfigurationState state) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("State", state);
        arguments.putBoolean("Saveable", true);

        ConfigurationSummary result = new ConfigurationSummary();
        result.setArguments(arguments);

        return result;
    }

    /**
     * View-only mode: forInstall is false and nothing is saved, so OK just finishes with a null
     * result.
     */
    public static ConfigurationSummary newInstanceForView(InstallQuestions questions, String serial) {
        ConfigurationState state = new ConfigurationState(questions, serial, false);

        Bundle arguments = new Bundle();
        arguments.putParcelable("State", state);
        arguments.putBoolean("Saveable", false);

        ConfigurationSummary result = new ConfigurationSummary();
        result.setArguments(arguments);

        return result;
    }

    /**
     * Called once the create or update request emits. For example, with forInstall true and a PRO
     * or PLUS monitor, it loads the channel list without finishing here. With another monitor
     * type, it waits for the video result and then finishes with the questions.
     */
    void onInstallStepDone(final Void result) {
        if (forInstall) {
            if (GlobalState.getServiceLocationMetaInfo().getMonitorType() == ValretroMonitorTypeEnum.VALRETRO_PRO
                    || GlobalState.getServiceLocationMetaInfo().getMonitorType() == ValretroMonitorTypeEnum.VALRETRO_PLUS) {
                load(ChannelConfigurationListFragment.newInstance(questions));
            } else {
                loadForResult(InstallationVideo.newInstanceForInstall(questions))
                        .subscribe(videoResult -> finishWithResult(questions));
            }
        }
        else {
            // Outside install mode, the caller gets the saved questions straight away.
            finishWithResult(questions);
        }
    }

    /**
     * Asks for confirmation first. Only YES restarts the steps, beginning with the step that
     * INTRO's getNext picks for the current questions.
     */
    @OnClick(R.id.configuration_edit)
    public void onClickedEdit() {
        ConfirmationDialog dialog = ConfirmationDialog.create(
                R.string.configuration_confirmedit_title,
                getString(R.string.configuration_confirmedit_text),
                R.string.configuration_edit,
                R.string.configuration_cancel);

        dialogForResult(dialog).subscribe(result -> {
            if (result == ConfirmationDialog.Result.YES) {
                ConfigurationStep nextStep = ConfigurationStep.INTRO.getNext(questions);
                // If no step follows INTRO for these questions, the dialog closes and nothing is
                // loaded.
                if (nextStep == null) {
                    return;
                }

                // The step factory receives a fresh state, so the edited questions carry forward
                // into that step.
                load(nextStep.factory.apply(getState()));
            }
        });
    }

    @OnClick(R.id.configuration_ok)
    public void onClickedOk() {
        // isNew picks between creating and updating; both requests report back through
        // onInstallStepDone.
        if (saveable) {
            (questions.isNew()
                    ? getAPI().createInstallationQuestions(getServiceLocationId(), questions)
                    : getAPI().updateInstallQuestions(getServiceLocationId(), questions))
                    .subscribe(this::onInstallStepDone);
        }
        else {
            // In view-only mode, OK closes with a null result and does not save.
            finishWithResult(null);
        }
    }

    @Override
    public void onCreateView(View root, Bundle savedInstanceState) {
        super.onCreateView(root, savedInstanceState);

        // Both factories put a "State" argument; a fragment created another way fails here rather
        // than later with null fields.
        if (getArguments() == null || !getArguments().containsKey("State")) {
            throw new IllegalStateException("No arguments set");
        }

        // Bundle.getBoolean returns false for a missing key, so an absent flag means view-only
        // mode.
        saveable = getArguments().getBoolean("Saveable");

        ConfigurationState state = getArguments().getParcelable("State");
        questions = state.questions;
        serial = state.serial;
        forInstall = state.forInstall;

        // The adapter receives the questions and serial read just above, so this must come after
        // the fields are filled.
        summary.setAdapter(new ConfigurationSummaryAdapter(getMainActivity(), questions, serial));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        summary.setLayoutManager(layoutManager);

        DividerItemDecoration decorator = new DividerItemDecoration(getContext(),
                layoutManager.getOrientation());
        decorator.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        summary.addItemDecoration(decorator);

        // Only saveable mode replaces the layout's default intro text and OK label with the
        // summary and Save texts.
        if (saveable) {
            text.setText(R.string.configuration_summary);
            ok.setText(R.string.gwm_gen_Save);
        }
    }
}
