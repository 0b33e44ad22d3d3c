/*
 * Shows one appliance channel's consumption as a horizontal timeline of periods, a chart and an
 * optional expandable detail list. On a fresh view it requests the channel totals, today's day
 * graph and the detail totals at offset 0. Picking a timeline entry, or the info menu item,
 * refetches graph and details for that period. Every request passes through
 * startLoading/stopLoading, which share one counter that drives the spinner. Selection, loaded
 * data, display mode and adapter state go into the saved bundle, and a recreated view redraws the
 * chart from them instead of loading again.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceDetailedCosts;
import be.valretro.mobile.android.model.ConsumptionTotal;
import be.valretro.mobile.android.model.ConsumptionTotalList;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.GraphDetailConsumptionsList;
import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup;
import be.valretro.mobile.android.ui.fragment.consumption.DrawShinobiGraph;
import be.valretro.mobile.android.ui.fragment.consumption.GraphDisplayMode;
import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;
import be.valretro.mobile.android.ui.fragment.consumption.adapters.ExpandableListAdapter;
import be.valretro.mobile.android.ui.fragment.consumption.adapters.TimelineAdapter;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import butterknife.BindView;

import com.rentavan.charts.ChartView;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Appliance Channel view showing the consumption of a single appliance on a channel.
 *
 * The timeline gallery shows the various periods the user can view.
 */
public class ApplianceChannelFragment extends PageFragment<Void>
        implements ExpandableListView.OnChildClickListener,
                   ExpandableListView.OnGroupClickListener {

    /**
     * Last graph data received; saved in the bundle and handed back to the graph when the view is
     * restored.
     */
    private GraphDetailConsumptionsList consumptionDetails;
    private ConsumptionTotalList consumptionTotalList;
    private DrawShinobiGraph shinobiGraph;
    private Appliance mAppliance;

    @BindView(R.id.fragment_consumption_chart)
    ChartView mChartView;

    @Nullable
    @BindView(R.id.fragment_consumtion_Exp_lv)
    ExpandableListView detailListView = null;

    @BindView(R.id.fragment_consumption_spinner_layout)
    RelativeLayout progressBarLayout;

    private ExpandableListAdapter consumptionDetailAdapter = null;
    private TimelineAdapter timelineAdapter = null;

    @BindView(R.id.gridview)
    RecyclerView timelineGallery;

    /**
     * -1 means no period is selected yet; onConsumptionTotalsLoaded then picks the last timeline
     * entry.
     */
    private int selectedGalleryPosition = -1;

    /**
     * Display mode copied from the graph in onDestroyView; getDisplayMode falls back to it only
     * while shinobiGraph is null.
     */
    private GraphDisplayMode displayMode =  null;
    /**
     * Number of requests still in flight. The spinner is shown on the change from 0 to 1 and
     * hidden on the change from 1 to 0.
     */
    private volatile int outstandingRequests = 0;

    public ApplianceChannelFragment() {
        super("applianceChannel", R.string.appliance_channel_title, R.layout.fragment_consumption);
    }

    private void focusTimelineOnSelected(int selectedPosition) {
        timelineGallery.scrollToPosition(selectedPosition);
    }

    /**
     * Prefers the live graph's mode and otherwise uses the copy kept from the last destroyed view.
     */
    private GraphDisplayMode getDisplayMode() {
        return shinobiGraph == null ? displayMode : shinobiGraph.getDisplayMode();
    }

    /**
     * Success and failure each release the counter once: the error hook directly and
     * onConsumptionTotalsLoaded on success.
     */
    private void loadTotals() {
        startLoading();
        getAPI().getConsumptionTotals(getServiceLocationId(), mAppliance.getChannel())
                .doOnError(throwable -> stopLoading()).subscribe(this::onConsumptionTotalsLoaded);
    }

    /**
     * The appliance goes under "EXTRA_APPLIANCE", the key that onCreateView reads back.
     */
    public static ApplianceChannelFragment newInstance(Appliance appliance) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_APPLIANCE", appliance);

        ApplianceChannelFragment fragment = new ApplianceChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A click on the already selected entry does nothing. Otherwise the entry is marked and
     * scrolled into view, its mode and offset are derived from the adapter, the menu title shows
     * the mode and graph plus details are refetched.
     */
    private void onClickedGridView(int clickedPosition) {
        if (clickedPosition == selectedGalleryPosition) {
            return;
        }

        final Timelineitem item = this.timelineAdapter.getItem(clickedPosition);

        this.selectedGalleryPosition = clickedPosition;
        this.timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
        this.timelineAdapter.notifyDataSetChanged();

        this.focusTimelineOnSelected(clickedPosition);

        final ConsumptionType graphMode = timelineAdapter.getModeForPosition(selectedGalleryPosition);
        final Date date = item.date;
        final int offset = timelineAdapter.getOffsetForPeriod(selectedGalleryPosition, graphMode);

        // update the menu title with the current graph mode
        getMainActivity().getOptionsMenu().findItem(R.id.menu_action_info).setTitle(graphMode.title);
        this.refreshGraph(graphMode, offset, date);
    }

    /**
     * Starts two independent requests, so the spinner stays up until both have finished.
     */
    private void refreshGraph(final ConsumptionType graphMode, int offset, final Date date) {
        updateGraphData(date, graphMode, offset);
        updateDetails(graphMode, offset);
    }

    /**
     * Example: three requests raise the counter to 3; the layout is made visible only on the first
     * of them.
     */
    private void startLoading() {
        if (outstandingRequests == 0) {
            progressBarLayout.setVisibility(View.VISIBLE);
        }

        outstandingRequests++;
    }

    /**
     * Hides the spinner only when the last request ends. The null check covers a late completion
     * arriving after unbind has cleared the view.
     */
    private void stopLoading() {
        outstandingRequests--;

        if (outstandingRequests == 0 && progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored while any load is running, so modes cannot be switched faster than data arrives.
     */
    private void switchGraphType() {
        if (outstandingRequests > 0) {
            return;
        }

        // if the timeline gallery has not yet been created, ignore button click
        if (this.timelineGallery == null) {
            return;
        }

        // get next mode
        ConsumptionType current = timelineAdapter.getModeForPosition(selectedGalleryPosition);
        ConsumptionType next = current.getNext();
        int position = timelineAdapter.getPositionFor(next);

        timelineAdapter.setClickedChildPosition(position);
        onClickedGridView(position);
    }

    private void updateDetails(ConsumptionType graphMode, int offset) {
        startLoading();

        getAPI().getGraphDetailTotals(getServiceLocationId(), offset, graphMode, mAppliance.getChannel())
                .doOnError(throwable -> stopLoading()).subscribe(this::onGraphDetailTotalsLoaded);
    }

    /**
     * Without an active service location the request is skipped before startLoading, so the
     * counter stays balanced.
     */
    private void updateGraphData(final Date date, final ConsumptionType graphMode, int offset) {
        if (DataContext.getActiveServiceLocation() == null) {
            return;
        }

        startLoading();
        getAPI().getConsumptions(getServiceLocationId(), offset, graphMode, mAppliance.getChannel())
                .doOnError(throwable -> stopLoading()).subscribe(consumptionDetails -> this.onConsumptionDetailsLoaded(graphMode, date, consumptionDetails));
    }

    @Override
    public boolean doesSupportLandscape() {
        return true;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_appliance_channel;
    }

    @Override
    public String getTitle() {
        // The appliance is only set in onCreateView, so a title asked for earlier falls back to
        // the generic string.
        if (mAppliance == null) {
            return getString(R.string.appliance_channel_title);
        }

        return mAppliance.getLabel();
    }

    /**
     * Run after a delay when a view is restored; it re-marks and scrolls to the saved entry, or
     * does nothing if the gallery is no longer bound.
     */
    void reselectTimeline() {
        if (timelineGallery == null) {
            return;
        }

        this.timelineAdapter.setClickedChildPosition(this.selectedGalleryPosition);
        this.timelineAdapter.notifyDataSetChanged();
        focusTimelineOnSelected(selectedGalleryPosition);
    }

    void onConsumptionTotalsLoaded(ConsumptionTotalList totals) {
        // If the UI is gone, only the counter is released and the data is dropped.
        if (!this.isUILoaded()) {
            stopLoading();
            return;
        }

        this.consumptionTotalList = totals;
        this.timelineAdapter.setChannelConsumption(this.consumptionTotalList.getConsumptions());

        // Example: with 5 timeline entries and no prior selection, position 4, the newest entry,
        // is selected and scrolled into view.
        if (selectedGalleryPosition < 0) {
            selectedGalleryPosition = this.timelineAdapter.getCount() - 1;
            timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
            focusTimelineOnSelected(selectedGalleryPosition);
        }

        timelineAdapter.notifyDataSetChanged();

        // The gallery is hidden in onCreateView until totals exist, and appears here.
        if (timelineGallery.getVisibility() != View.VISIBLE) {
            timelineGallery.setVisibility(View.VISIBLE);
        }

        stopLoading();
    }

    /**
     * The counter is not released here; stopLoading is passed to fillGraph as its callback.
     */
    void onConsumptionDetailsLoaded(final ConsumptionType graphMode,
                                    final Date date,
                                    final GraphDetailConsumptionsList consumptionDetails) {
        this.consumptionDetails = consumptionDetails;
        shinobiGraph.setChannelDetails(this.consumptionDetails);
        shinobiGraph.fillGraph(graphMode, date, this::stopLoading);
    }

    /**
     * The detail list is optional in the layout, so it is only revealed when it was bound.
     */
    void onGraphDetailTotalsLoaded(final GraphDetailTotals graphDetails) {
        consumptionDetailAdapter.setGraphChannelTotals(graphDetails, this.mAppliance.getLabel());
        consumptionDetailAdapter.notifyDataSetChanged();

        if (detailListView != null && detailListView.getVisibility() != View.VISIBLE) {
            detailListView.setVisibility(View.VISIBLE);
        }

        stopLoading();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only rows of the appliances group open an estimation screen. The child index is shifted
        // by one into the adapter's appliance list, so child 0 reads entry 1.
        if (consumptionDetailAdapter.getGroup(groupPosition) == ConsumptionDetailGroup.APPLIANCES) {
            Appliance appliance = ((ApplianceDetailedCosts) consumptionDetailAdapter.getAppliances().get(
                    childPosition + 1)).getAppliance();
            load(EstimationFragment.newInstance(appliance));
        }

        // Returning true consumes every child click, including those in other groups.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created per fragment instance rather than per view, so its contents outlive view
        // recreation; onSaveInstanceState and onCreateView carry its state in the bundle.
        consumptionDetailAdapter = new ExpandableListAdapter(getActivity());
    }

    @Override
    public void onCreateView(View view, @Nullable Bundle bundle) {
        super.onCreateView(view, bundle);

        // The appliance must be set before any request, because every API call uses its channel.
        if (getArguments() != null && getArguments().containsKey("EXTRA_APPLIANCE")) {
            mAppliance = getArguments().getParcelable("EXTRA_APPLIANCE");
        }

        if (detailListView != null) {
            detailListView.setVisibility(View.GONE);
        }
        // Hidden until totals arrive, unless saved state below shows it again.
        timelineGallery.setVisibility(View.GONE);

        final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        shinobiGraph = new DrawShinobiGraph(getMainActivity(), mChartView.getShinobiChart(), isLandscape);

        // Reset first, so a new view without a bundle starts with nothing selected.
        this.selectedGalleryPosition = -1;

        // Restore previous state if any
        if (bundle != null) {
            this.selectedGalleryPosition = bundle.getInt("CONSUMPTION_TIMELINE_INDEX");
            this.consumptionDetails = bundle.getParcelable("CONSUMPTION_DETAIL");
            this.consumptionTotalList = bundle.getParcelable("CONSUMPTION_TOTALS");

            consumptionDetailAdapter.restoreState(bundle);

            timelineGallery.setVisibility(View.VISIBLE);

            if (detailListView != null) {
                detailListView.setVisibility(View.VISIBLE);
            }
        }

        // Restored totals if any, otherwise an empty list, so the adapter never receives null.
        final List<ConsumptionTotal> consumptions = consumptionTotalList == null
                ? Collections.emptyList() : consumptionTotalList.getConsumptions();
        timelineAdapter = new TimelineAdapter(getActivity(), this::onClickedGridView);
        timelineAdapter.setChannelConsumption(consumptions);

        if (selectedGalleryPosition >= 0) {
            timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
            // The delayed reselect lets the RecyclerView lay out before it scrolls to the saved
            // entry.
            new Handler().postDelayed(this::reselectTimeline, 500);
        }

        shinobiGraph.initGraph();
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        timelineGallery.setAdapter(timelineAdapter);
        timelineGallery.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        if (detailListView != null) {
            detailListView.setAdapter(consumptionDetailAdapter);
            detailListView.setOnChildClickListener(this);
            detailListView.setOnGroupClickListener(this);
        }

        // Clamps -1 to 0, so a restored bundle without a selection reads the first entry.
        int position = Math.max(0, selectedGalleryPosition);

        // Restore display mode if known
        if (bundle != null && bundle.containsKey("CONSUMPTION_DISPLAY_MODE")) {
            // The mode is stored as its enum ordinal in onSaveInstanceState and mapped back
            // through values().
            shinobiGraph.setDisplayMode(GraphDisplayMode.values()[bundle.getInt("CONSUMPTION_DISPLAY_MODE")]);
        }

        // The chart is redrawn from saved data only when the restored position falls inside the
        // restored totals. startLoading balances the stopLoading callback handed to fillGraph.
        if (bundle != null && position < consumptions.size()) {
            final ConsumptionTotal consumptionData = consumptions.get(position);
            shinobiGraph.setConsumptionDetails(this.consumptionDetails);
            shinobiGraph.fillGraph(consumptionData.getType(), consumptionData.getParsedDate(),
                    this::stopLoading);

            startLoading();
        } else {
            // Otherwise a full load runs: totals, plus the DAY graph and its details at offset 0
            // for the current date.
            loadTotals();

            final ConsumptionType initialConsumptionType = ConsumptionType.DAY;
            final Date initialDateFrom = new Date();
            int offset = 0;

            updateGraphData(initialDateFrom, initialConsumptionType, offset);
            updateDetails(initialConsumptionType, offset);
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps the graph's mode, since getDisplayMode may need it after this view is gone.
        displayMode = shinobiGraph.getDisplayMode();
        super.onDestroyView();
    }

    @Override
    public boolean onGroupClick(final ExpandableListView parent, final View v, final int groupPosition, final long id) {
        // Each group maps to a display mode; any group not listed shows the plain consumption
        // mode. Returning false keeps the list's default expand and collapse handling.
        final ConsumptionDetailGroup group = consumptionDetailAdapter.getGroup(groupPosition);

        switch (group) {
            case GAS:
                shinobiGraph.setDisplayMode(GraphDisplayMode.GAS);
                break;
            case TEMP:
                shinobiGraph.setDisplayMode(GraphDisplayMode.TEMP_HUMIDITY);
                break;
            case WATER:
                shinobiGraph.setDisplayMode(GraphDisplayMode.WATER);
                break;
            default:
                shinobiGraph.setDisplayMode(GraphDisplayMode.CONSUMPION);
                break;
        }

        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // The detail screen is opened for its result, but the result is not used here.
                loadForResult(ApplianceDetailFragment.newInstance(mAppliance)).subscribe();
                return true;
            case R.id.menu_action_info:
                switchGraphType();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The chart's lifecycle is forwarded while it is bound.
        if (mChartView != null) {
            mChartView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mChartView != null) {
            mChartView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // These keys must match those read in onCreateView. The display mode is written only when
        // one is known, which is why the restore checks containsKey.
        bundle.putInt("CONSUMPTION_TIMELINE_INDEX", selectedGalleryPosition);
        bundle.putParcelable("CONSUMPTION_DETAIL", consumptionDetails);
        bundle.putParcelable("CONSUMPTION_TOTALS", consumptionTotalList);

        if (this.getDisplayMode() != null) {
            bundle.putInt("CONSUMPTION_DISPLAY_MODE", this.getDisplayMode().ordinal());
        }

        consumptionDetailAdapter.saveState(bundle);
    }
}
