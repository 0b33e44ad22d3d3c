/*
 * Lists the channel configurations of the current service location in a RecyclerView with
 * pull-to-refresh. A load starts on every resume and on each swipe, and a flag drops requests
 * while one is in flight. Each successful load re-runs the shared validation over the whole list
 * before handing the items to the adapter. Tapping an item opens
 * ChannelConfigurationDetailFragment with that item and the validation. The done button goes to
 * EnergyInstallCompletedFragment when install questions were passed in; otherwise it finishes with
 * a null result.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfigurationValidation;
import be.valretro.mobile.android.ui.custom.CustomSimpleDividerItemDecoration;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.install.energy.EnergyInstallCompletedFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ChannelConfigurationListFragment extends PageFragment<InstallQuestions> {

    /**
     * Not bound by annotation. onCreateView looks it up by id, so it is set only after the view
     * exists.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.channel_configurations_list) RecyclerView mChannelConfigurationsList;
    @BindView(R.id.channel_configurations_next_button) Button        mDone;

    /**
     * True while a request is in flight. loadData checks it, and onReceivedEvents clears it on
     * both success and error.
     */
    private boolean mLoading = false;
    private InstallQuestions questions;
    private ChannelConfigurationsAdapter mChannelConfigurationsAdapter;

    /**
     * Re-validated with each successfully loaded list. The same object is passed to every detail
     * fragment opened from this list.
     */
    private ChannelConfigurationValidation mChannelConfigurationValidation =
        new ChannelConfigurationValidation();

    public ChannelConfigurationListFragment() {
        super(2, "channel_configurations", R.string.settings_channel_configuration,
            R.layout.fragment_channel_configuration_list);
    }


    /**
     * On error, onReceivedEvents(null) runs, which clears the flag and stops the spinner but
     * leaves the shown items unchanged.
     */
    private void loadData() {
        if (mLoading) return;
        mLoading = true;
        getAPI().getChannelConfigurations(getServiceLocationId()).doOnError(throwable -> onReceivedEvents(null)).subscribe(this::onReceivedEvents);
    }

    public static ChannelConfigurationListFragment newInstance() {
        return new ChannelConfigurationListFragment();
    }

    public static ChannelConfigurationListFragment newInstance(InstallQuestions questions) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("questions", questions);
        ChannelConfigurationListFragment fragment = new ChannelConfigurationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onClickedChannelConfiguration(ChannelConfiguration configuration) {
        load(ChannelConfigurationDetailFragment.newInstance(configuration,
            mChannelConfigurationValidation));
    }

    /**
     * The flag is cleared before the UI check, so a result that arrives after the view is gone
     * still lets the next load go ahead.
     */
    private void onReceivedEvents(List<ChannelConfiguration> events) {
        mLoading = false;
        if (!isUILoaded()) return;
        swipeRefreshLayout.setRefreshing(false);

        if (events != null) {

            mChannelConfigurationValidation.validate(events);
            mChannelConfigurationsAdapter.setChannelConfigurationitems(events);
        }
    }

    void onConfigurationSelected(ChannelConfiguration configuration) {
        onClickedChannelConfiguration(configuration);
    }

    void onReloadRequested() {
        loadData();
    }

    /**
     * The arguments decide which way to go, but the questions passed on come from the field that
     * onCreate filled from those same arguments.
     */
    @OnClick(R.id.channel_configurations_next_button) public void onClickDoneButton() {
        Bundle args = getArguments();

        if (args != null && args.getParcelable("questions") != null) {
            load(EnergyInstallCompletedFragment.newInstance(questions));
        } else {
            finishWithResult(null);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questions = getArguments().getParcelable("questions");
        }
        // The adapter is created once per fragment instance in onCreate, so the same adapter is
        // reattached whenever the view is rebuilt.
        mChannelConfigurationsAdapter =
        new ChannelConfigurationsAdapter(getActivity(), this::onConfigurationSelected);
    }

    @Override public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        mDone.setText(R.string.channel_configurations_list_done);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(this::onReloadRequested);
        // The spinner is shown from the start; the load begun in onResume turns it off in
        // onReceivedEvents.
        swipeRefreshLayout.setRefreshing(true);

        mChannelConfigurationsList.setAdapter(mChannelConfigurationsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mChannelConfigurationsList.setLayoutManager(layoutManager);
        mChannelConfigurationsList.addItemDecoration(
            new CustomSimpleDividerItemDecoration(getContext()));
    }

    /**
     * Reloads each time the page resumes, for example after returning from a saved detail page.
     * mLoading stops this from overlapping a refresh that is still running.
     */
    @Override public void onResume() {
        super.onResume();
        loadData();
    }
}
