/*
 * Shows a service location's consumption as a horizontal timeline of period totals, a chart for
 * the selected period and, when the layout has it, an expandable detail list. Tapping a timeline
 * item, or cycling the type from the info menu, gives a consumption type and offset. These drive
 * two parallel RxJava zips: graph data goes to the DrawShinobiGraph wrapper and details go to the
 * list adapter. A shared count of pending requests controls the spinner; it drops in the error
 * handlers, in the totals and details handlers, and in the callback handed to fillGraph. Totals,
 * details and the display mode are parceled on save, and onCreateView uses them to redraw without
 * new requests.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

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
import be.valretro.mobile.android.model.ApplianceDetailedCosts;
import be.valretro.mobile.android.model.ConsumptionTotal;
import be.valretro.mobile.android.model.ConsumptionTotalList;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.GraphDetailConsumptionsList;
import be.valretro.mobile.android.model.GraphDetailTotals;
import be.valretro.mobile.android.model.SensorDetailList;
import be.valretro.mobile.android.model.SensorTotal;
import be.valretro.mobile.android.model.SensorTotalList;
import be.valretro.mobile.android.model.SensorUsages;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.consumption.adapters.ExpandableListAdapter;
import be.valretro.mobile.android.ui.fragment.consumption.adapters.TimelineAdapter;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import butterknife.BindView;

import com.rentavan.charts.ChartView;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * Also listens to the detail list: a child tap on an appliance row opens an estimation page, and a
 * group tap switches the chart's display mode.
 */
public class ConsumptionFragment extends PageFragment<Void> implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    @BindView(R.id.gridview)
    RecyclerView timelineGallery;
    @BindView(R.id.fragment_consumption_spinner_layout)
    RelativeLayout progressBarLayout;
    @BindView(R.id.fragment_consumption_chart)
    ChartView mChartView;
    /**
     * Each use checks for null before touching this list.
     */
    @BindView(R.id.fragment_consumtion_Exp_lv)
    @Nullable //not every layout has this view
            ExpandableListView detailListView = null;

    /**
     * Built in onCreate rather than with the view, so it survives view recreation; its own state
     * goes through the Bundle via saveState and restoreState.
     */
    private ExpandableListAdapter consumptionDetailAdapter = null;
    /**
     * Graph data from the last load, kept so onSaveInstanceState can parcel it and onCreateView
     * can redraw from it.
     */
    private GraphDetailConsumptionsList consumptionDetails;
    private SensorDetailList sensorDetails;
    /**
     * Period totals behind the timeline, saved and restored the same way as the graph data.
     */
    private ConsumptionTotalList consumptionTotalList;
    private SensorTotalList sensorTotalList;
    private TimelineAdapter timelineAdapter = null;
    private DrawShinobiGraph shinobiGraph;
    /**
     * Index of the selected timeline item; -1 means nothing is selected yet, and onTotalsLoaded
     * then picks the last item.
     */
    private int selectedGalleryPosition = -1;
    /**
     * Display mode stored in onDestroyView; getDisplayMode reads it while no graph wrapper exists.
     */
    private GraphDisplayMode displayMode = null;
    /**
     * Count of loads in flight; the spinner is visible while it is above zero. Each startLoading
     * must be matched by one stopLoading on success or error.
     */
    private volatile int outstandingRequests = 0;

    public ConsumptionFragment() {
        super(1, "usage", R.string.menu_my_consumption, R.layout.fragment_consumption);
    }

    private void focusTimelineOnSelected(int pos) {
        timelineGallery.scrollToPosition(pos);
    }

    /**
     * Prefers the live graph's mode and falls back to the stored field before onCreateView has
     * built the graph wrapper.
     */
    private GraphDisplayMode getDisplayMode() {
        if (shinobiGraph == null) {
            return displayMode;
        }
        else {
            return shinobiGraph.getDisplayMode();
        }
    }

    /**
     * zip emits only after both the consumption totals and the sensor totals have arrived, so the
     * timeline always gets a matching pair.
     */
    private void loadTotals() {
        Observable<AllTotals> observable = Observable.zip(this.getAPI().getConsumptionTotals(getServiceLocationId()), this.getAPI()
                .getSensorTotals(getServiceLocationId()), (consumptionTotals, sensorTotals) -> new AllTotals(consumptionTotals, sensorTotals));

        startLoading();
        // On failure only the counter is released, and the timeline keeps its current visibility.
        observable.doOnError(throwable -> this.stopLoading()).subscribe(this::onTotalsLoaded);
    }

    public static ConsumptionFragment newInstance() {
        return new ConsumptionFragment();
    }

    private void onClickedGridView(int position) {
        if (position == selectedGalleryPosition) { //do not trigger refresh when tapped on currently active item
            return;
        }

        final Timelineitem timelineItem = this.timelineAdapter.getItem(position);
        this.selectedGalleryPosition = position;

        // Moves the highlight to the new item, redraws the strip and scrolls the item into view.
        timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
        timelineAdapter.notifyDataSetChanged();
        focusTimelineOnSelected(position);

        // The info action's title follows the selected item's type; switchGraphType later reads
        // the type back from this same position.
        final ConsumptionType type = timelineAdapter.getModeForPosition(selectedGalleryPosition);
        MenuItem item = getMainActivity().getOptionsMenu().findItem(R.id.menu_action_info);
        item.setTitle(type.title);

        // Turns the timeline position into the period offset that the graph and detail requests
        // take for this type.
        int offset = timelineAdapter.getOffsetForPeriod(selectedGalleryPosition, type);
        this.refreshGraph(type, offset, timelineItem.date);
    }

    /**
     * Graph and details load independently, and each raises the loading counter on its own.
     */
    private void refreshGraph(ConsumptionType type, int index, Date date) {
        updateGraphData(date, type, index);
        updateDetails(type, index);
    }

    /**
     * The spinner is shown only when the count goes up from zero. For example, totals, graph and
     * details started together take the count from 0 to 3 but change visibility once.
     */
    private void startLoading() {
        if (outstandingRequests == 0) {
            progressBarLayout.setVisibility(View.VISIBLE);
        }

        ++outstandingRequests;
    }

    /**
     * The spinner is hidden only when the last pending load ends. The null check covers results
     * that arrive after unbind has cleared the view fields.
     */
    private void stopLoading() {
        --outstandingRequests;

        if (outstandingRequests == 0 && progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cycles to the next consumption type. It does nothing while any load is pending or after the
     * views are unbound.
     */
    private void switchGraphType() {
        if (outstandingRequests > 0) {
            return;
        }
        if (timelineGallery == null) {
            return;
        }

        ConsumptionType currentType = timelineAdapter.getModeForPosition(selectedGalleryPosition);
        currentType = currentType.getNext();
        // Jumps to the timeline position for that type; onClickedGridView then reloads graph and
        // details, unless the position is already selected.
        int newPos = timelineAdapter.getPositionFor(currentType);

        this.timelineAdapter.setClickedChildPosition(newPos);
        this.onClickedGridView(newPos);
    }

    /**
     * Requests rate totals, appliance costs and sensor usages for the same type and offset; zip
     * hands all three to onDetailsLoaded at once.
     */
    private void updateDetails(final ConsumptionType graphType, int position) {
        Observable<AllDetails> observable = Observable.zip(this.getAPI().getGraphDetailTotals(getServiceLocationId(), position, graphType), this.getAPI()
                .getApplianceDetailedCosts(getServiceLocationId(), position, graphType), this.getAPI().getSensorUsages(getServiceLocationId(), position, graphType),
                (rateTotals, applianceCosts, sensorUsages) -> new AllDetails(rateTotals, applianceCosts, sensorUsages));

        startLoading();
        observable.doOnError(throwable -> this.stopLoading()).subscribe(this::onDetailsLoaded);
    }

    /**
     * Update the data for the selected consumption type. A new observable is started for loading consumption and sensor details. Once the data is
     * available the {@link ConsumptionFragment#shinobiGraph} is called to draw the graph with the correct values.
     *
     * @param date      the date used
     * @param graphType the consumption type
     * @param position  used to request the data from the backend
     */
    private void updateGraphData(final Date date, final ConsumptionType graphType, int position) {
        // With no active service location nothing is requested, and the counter is left unchanged.
        if (DataContext.getActiveServiceLocation() == null) {
            return;
        }

        startLoading();
        Observable<AllGraphData> graphDataObservable = Observable.zip(this.getAPI().getConsumptions(getServiceLocationId(), position, graphType), this
                .getAPI().getSensorDetails(getServiceLocationId(), position, graphType), (consumptions, sensorData) -> new AllGraphData(consumptions, sensorData));
        // On success the counter is not released here; onGraphDataLoaded passes stopLoading to
        // fillGraph as its completion callback.
        graphDataObservable.doOnError(throwable -> this.stopLoading()).subscribe(allgData -> onGraphDataLoaded(graphType, date, allgData));
    }

    @Override
    public boolean doesSupportLandscape() {
        return true;
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_itemized_billing;
    }

    /**
     * Fills all three detail sets before a single adapter refresh, then makes the list visible on
     * the first load.
     */
    void onDetailsLoaded(AllDetails details) {
        consumptionDetailAdapter.setGraphDetailTotals(details.rateTotals);
        consumptionDetailAdapter.setAppliances(details.applianceCosts);
        consumptionDetailAdapter.setSensorUsages(details.sensorUsages);

        consumptionDetailAdapter.notifyDataSetChanged();

        if (detailListView != null && detailListView.getVisibility() != View.VISIBLE) {
            detailListView.setVisibility(View.VISIBLE);
        }
        this.stopLoading();
    }

    /**
     * Posted 500 ms after onCreateView, so it runs after the adapter and layout manager are set,
     * and it highlights the restored selection again and scrolls to it.
     */
    void restoreTimelineSelection() {
        if (timelineGallery == null) {
            return;
        }

        this.timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
        this.timelineAdapter.notifyDataSetChanged();
        focusTimelineOnSelected(selectedGalleryPosition);
    }

    /**
     * If the UI is no longer loaded, the result is dropped but the counter is still released.
     */
    void onTotalsLoaded(AllTotals totals) {
        if (!isUILoaded()) {
            this.stopLoading();
            return;
        }

        consumptionTotalList = totals.consumptionTotals;
        sensorTotalList = totals.sensorTotals;

        timelineAdapter.setConsumptions(totals.consumptionTotals.getConsumptions(), totals.sensorTotals.getConsumptions());

        // With no selection yet, the last timeline item is chosen; for example, 12 items select
        // position 11, and an empty adapter leaves it at -1.
        if (this.selectedGalleryPosition < 0) {
            selectedGalleryPosition = timelineAdapter.getCount() - 1;
            this.timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
            focusTimelineOnSelected(selectedGalleryPosition);
        }

        timelineAdapter.notifyDataSetChanged();
        // The timeline starts hidden in onCreateView and is shown when the first totals arrive.
        if (timelineGallery.getVisibility() != View.VISIBLE) {
            timelineGallery.setVisibility(View.VISIBLE);
        }
        this.stopLoading();
    }

    /**
     * @param type     {@link ConsumptionFragment#updateGraphData(Date, ConsumptionType, int)}
     * @param date     {@link ConsumptionFragment#updateGraphData(Date, ConsumptionType, int)}
     * @param allgData merged consumption observables
     */
    void onGraphDataLoaded(ConsumptionType type, Date date, AllGraphData allgData) {
        // data has been loaded
        this.consumptionDetails = allgData.consumptions;
        this.sensorDetails = allgData.sensorData;

        // The data is kept on the fragment as well, so onSaveInstanceState can parcel it.
        shinobiGraph.setConsumptionDetails(consumptionDetails);
        shinobiGraph.setSensorDetails(sensorDetails);

        // fill the graph
        shinobiGraph.fillGraph(type, date, this::stopLoading);
    }

    /**
     * Only appliance rows react, by loading the estimation page for that appliance; returning true
     * marks every child click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ConsumptionDetailGroup group = this.consumptionDetailAdapter.getGroup(groupPosition);

        if (group == ConsumptionDetailGroup.APPLIANCES) {
            ApplianceDetailedCosts appliance = (ApplianceDetailedCosts) consumptionDetailAdapter.getAppliances().get(childPosition + 1);
            load(EstimationFragment.newInstance(appliance.getAppliance()));
        }
        return true;
    }

    /**
     * Creating the adapter here means restoreState in onCreateView fills the same instance each
     * time the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.consumptionDetailAdapter = new ExpandableListAdapter(getActivity());
    }

    /**
     * Works one of two ways. With saved state and a valid saved index, it redraws from the
     * parceled lists without network requests. Otherwise it loads totals plus today's DAY graph
     * and details from scratch.
     */
    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        // The list and the timeline stay hidden until data arrives or saved state is restored.
        if (detailListView != null) {
            detailListView.setVisibility(View.GONE);
        }
        timelineGallery.setVisibility(View.GONE);

        // check if we are in landscape mode

        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        shinobiGraph = new DrawShinobiGraph(this.getMainActivity(), mChartView.getShinobiChart(), landscape);

        // initiate graph data
        selectedGalleryPosition = -1;

        // restore all and look for saved state

        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState.
            selectedGalleryPosition = savedInstanceState.getInt("CONSUMPTION_TIMELINE_INDEX");
            this.consumptionDetails = savedInstanceState.getParcelable("CONSUMPTION_DETAIL");
            this.sensorDetails = savedInstanceState.getParcelable("CONSUMPTION_SENSOR_DETAIL");
            this.consumptionTotalList = savedInstanceState.getParcelable("CONSUMPTION_TOTALS");
            this.sensorTotalList = savedInstanceState.getParcelable("CONSUMPTION_SENSOR_TOTALS");
            this.consumptionDetailAdapter.restoreState(savedInstanceState);
            timelineGallery.setVisibility(View.VISIBLE);
            if (detailListView != null) {
                detailListView.setVisibility(View.VISIBLE);
            }
        }

        // Missing totals become empty lists, so the timeline adapter can be built before any data
        // exists.
        List<ConsumptionTotal> l;
        if (consumptionTotalList == null) {
            l = Collections.emptyList();
        }
        else {
            l = consumptionTotalList.getConsumptions();
        }

        List<SensorTotal> ll;
        if (sensorTotalList == null) {
            ll = Collections.emptyList();
        }
        else {
            ll = sensorTotalList.getConsumptions();
        }

        timelineAdapter = new TimelineAdapter(this.getActivity(), this::onClickedGridView);
        timelineAdapter.setConsumptions(l, ll);

        // A restored selection is applied now and again 500 ms later through
        // restoreTimelineSelection.
        if (selectedGalleryPosition >= 0) {
            timelineAdapter.setClickedChildPosition(selectedGalleryPosition);
            new Handler().postDelayed(this::restoreTimelineSelection, 500);
        }

        shinobiGraph.initGraph();

        // set up the timeline (using recyclerview)
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        timelineGallery.setAdapter(timelineAdapter);
        // A horizontal LinearLayoutManager makes the RecyclerView a scrolling strip of periods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        timelineGallery.setLayoutManager(layoutManager);

        if (detailListView != null) {
            detailListView.setAdapter(this.consumptionDetailAdapter);
            detailListView.setOnChildClickListener(this);
            detailListView.setOnGroupClickListener(this);
        }

        // setup the graph
        int effectiveIndex = Math.max(0, selectedGalleryPosition);
        // The saved value is an ordinal into GraphDisplayMode.values(), so reordering that enum
        // changes what an old saved state restores.
        if (savedInstanceState != null && savedInstanceState.containsKey("CONSUMPTION_DISPLAY_MODE")) {
            GraphDisplayMode displayMode = GraphDisplayMode.values()[savedInstanceState.getInt("CONSUMPTION_DISPLAY_MODE")];
            shinobiGraph.setDisplayMode(displayMode);
        }
        // Redraws from saved data only when the index falls within the restored totals; a negative
        // selection counts as 0, so -1 with 5 totals draws item 0.
        if (savedInstanceState != null && effectiveIndex < l.size()) {
            ConsumptionTotal total = l.get(effectiveIndex);
            shinobiGraph.setConsumptionDetails(consumptionDetails);
            shinobiGraph.setSensorDetails(sensorDetails);
            shinobiGraph.fillGraph(total.getType(), total.getParsedDate(), this::stopLoading);
            // Raised after fillGraph, whose stopLoading callback releases it again.
            this.startLoading();
        }
        else {
            // Fresh start: totals, plus the DAY graph and details at offset 0 for the current
            // date.
            this.loadTotals();
            ConsumptionType type = ConsumptionType.DAY;
            this.updateGraphData(new Date(), type, 0);
            this.updateDetails(type, 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Keeps the chart's mode in displayMode, which getDisplayMode falls back to when no graph
        // wrapper exists.
        this.displayMode = shinobiGraph.getDisplayMode();
        super.onDestroyView();
    }

    /**
     * Maps the tapped group to a chart display mode; any group other than water, gas or
     * temperature shows consumption. Returning false leaves expand and collapse to the list.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ConsumptionDetailGroup group = this.consumptionDetailAdapter.getGroup(groupPosition);

        switch (group) {
            case WATER:
                this.shinobiGraph.setDisplayMode(GraphDisplayMode.WATER);
                break;
            case GAS:
                this.shinobiGraph.setDisplayMode(GraphDisplayMode.GAS);
                break;
            case TEMP:
                this.shinobiGraph.setDisplayMode(GraphDisplayMode.TEMP_HUMIDITY);
                break;
            default:
                this.shinobiGraph.setDisplayMode(GraphDisplayMode.CONSUMPION);
                break;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The info action cycles the consumption type; any other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.menu_action_info:
                this.switchGraphType();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The chart view follows the fragment's pause and resume; the null check covers views that
        // have already been unbound.
        super.onPause();
        if (this.mChartView != null) {
            mChartView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mChartView != null) {
            mChartView.onResume();
        }
    }

    /**
     * Writes the selection, loaded data, display mode ordinal and adapter state under the keys
     * that onCreateView reads back. The mode is written only when known, which onCreateView checks
     * with containsKey.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("CONSUMPTION_TIMELINE_INDEX", selectedGalleryPosition);

        outState.putParcelable("CONSUMPTION_DETAIL", this.consumptionDetails);
        outState.putParcelable("CONSUMPTION_SENSOR_DETAIL", this.sensorDetails);
        outState.putParcelable("CONSUMPTION_TOTALS", this.consumptionTotalList);
        outState.putParcelable("CONSUMPTION_SENSOR_TOTALS", this.sensorTotalList);

        if (this.getDisplayMode() != null) {
            outState.putInt("CONSUMPTION_DISPLAY_MODE", this.getDisplayMode().ordinal());
        }

        this.consumptionDetailAdapter.saveState(outState);
    }

    /*
     * Helper classes
     */

    static class AllDetails {
        /**
         * Carries the three zipped detail results, so one subscriber receives them together.
         */
        private final GraphDetailTotals rateTotals;
        private final List<ApplianceDetailedCosts> applianceCosts;
        private final SensorUsages sensorUsages;

        public AllDetails(GraphDetailTotals rateTotals, List<ApplianceDetailedCosts> applianceCosts, SensorUsages sensorUsages) {
            this.rateTotals = rateTotals;
            this.applianceCosts = applianceCosts;
            this.sensorUsages = sensorUsages;
        }
    }

    static class AllGraphData {
        /**
         * Carries the zipped consumption and sensor series for one graph draw.
         */
        private final GraphDetailConsumptionsList consumptions;
        private final SensorDetailList sensorData;

        public AllGraphData(GraphDetailConsumptionsList consumptions, SensorDetailList sensorData) {
            this.consumptions = consumptions;
            this.sensorData = sensorData;
        }
    }

    static class AllTotals {
        /**
         * Carries the zipped period totals for the timeline.
         */
        private final ConsumptionTotalList consumptionTotals;
        private final SensorTotalList sensorTotals;

        private AllTotals(final ConsumptionTotalList consumptionTotals, final SensorTotalList sensorTotals) {
            this.consumptionTotals = consumptionTotals;
            this.sensorTotals = sensorTotals;
        }
    }
}
