/*
 * Base screen for a list of meter readings. It loads the service location's readings from the API,
 * lets the subclass filter them, and shows them through MeterReadingsAdapter. Swiping a record row
 * to the right deletes that reading and reloads the list. The done menu item asks the subclass to
 * create new readings, and subclasses supply filter and createMeterRecords.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MenuItem;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

import java.util.List;

public abstract class MeterReadingsFragment extends PageFragment<Void> {
    @BindView(R.id.fragment_meter_readings_expandable_list)
    RecyclerView meterReadingsListView;

    /**
     * Created in onCreate rather than onCreateView, so the same adapter is reattached when the
     * view is rebuilt.
     */
    protected MeterReadingsAdapter listAdapter;

    private boolean loading = false;

    public MeterReadingsFragment(String trackingName, @StringRes int title, @LayoutRes int viewId) {
        super(0, trackingName, title, viewId);
    }

    /**
     * The subclass filter decides which readings are shown, and loading is reset once they arrive.
     */
    private void onMeterRecordsReceived(List<MeterRecord> records) {
        listAdapter.setRecords(filter(records));

        loading = false;
    }

    protected abstract void createMeterRecords();

    protected abstract List<MeterRecord> filter(List<MeterRecord> records);

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_switches_add;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listAdapter = new MeterReadingsAdapter(getActivity());
    }

    @Override
    public void onCreateView(View view, @Nullable Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // Lets the fragment add its menu, whose done item triggers createMeterRecords.
        setHasOptionsMenu(true);

        meterReadingsListView.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        meterReadingsListView.setLayoutManager(layoutManager);

        ItemTouchHelper.Callback callback = new ItemTouchListener();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(meterReadingsListView);

        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.separator));
        meterReadingsListView.addItemDecoration(itemDecoration);

        // Every view creation loads the readings again.
        refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_switches_done:
                createMeterRecords();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing while loading is set. Otherwise the API result goes to onMeterRecordsReceived.
     */
    protected void refresh() {
        if (loading)
            return;

        getAPI().getMeterReading(getServiceLocationId()).subscribe(this::onMeterRecordsReceived);
    }

    private class ItemTouchListener extends ItemTouchHelper.SimpleCallback {
        private ItemTouchListener() {
            // No drag directions and only right swipes are enabled, and onMove returns false, so
            // rows cannot be reordered.
            super(0, ItemTouchHelper.RIGHT);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder view, int swipeDir) {
            // Every row here is one of the adapter's holders, and delta and text rows return null.
            MeterRecord record = ((MeterReadingsAdapter.ViewHolder) view).getRecord();

            final int position = view.getAdapterPosition();

            // A swiped row stays visually removed until its position is redrawn, so rows without a
            // record are restored at once.
            if (record == null) {
                listAdapter.notifyItemChanged(position);
                return;
            }

            // On failure the row is redrawn back in place. On success the deviation rows are
            // dropped, since they were built from the old list, and the list is reloaded.
            getAPI().deleteMeterReading(getServiceLocationId(), record).doOnError(e -> listAdapter.notifyItemChanged(position)).subscribe(v -> {
                listAdapter.clearDeviation();

                refresh();
            });
        }
    }
}
