/*
 * Lists the service location's triggers and reloads them when the view is created, on every resume
 * and on a swipe-to-refresh gesture. refresh uses the loading flag so that only one request runs
 * at a time. onTriggersLoaded, or the error handler, clears that flag and stops the spinner. A
 * tapped row opens a detail page for editing, and the add menu opens one for creating, passing the
 * current trigger count; both results are ignored here.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.adapters.TriggersAdapter;

import butterknife.BindView;

import java.util.List;

public class TriggersFragment extends PageFragment<Void> implements AdapterView.OnItemClickListener {

    @BindView(R.id.fragment_triggers)
    ListView mTriggerList;

    private SwipeRefreshLayout swipeRefreshLayout;
    private TriggersAdapter mTriggersAdapter;
    /**
     * True while a getTriggers request is running, so overlapping refresh calls, such as one from
     * onCreateView followed by one from onResume, send a single request.
     */
    private boolean loading = false;

    public TriggersFragment() {
        super(1, "triggers", R.string.trigger_title, R.layout.fragment_triggers);
    }

    public static TriggersFragment newInstance() {
        return new TriggersFragment();
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_trigger_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTriggersAdapter = new TriggersAdapter(getActivity());
    }

    @Override
    public void onCreateView(View v, Bundle savedInstanceState) {
        super.onCreateView(v, savedInstanceState);

        // The layout's root view must be a SwipeRefreshLayout, or this cast throws.
        swipeRefreshLayout = (SwipeRefreshLayout)v;
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        swipeRefreshLayout.setRefreshing(true);

        // It is safe to start this before the adapter is attached, because onCreate already
        // created mTriggersAdapter.
        refresh();

        mTriggerList.setAdapter(mTriggersAdapter);
        mTriggerList.setOnItemClickListener(this);

        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Trigger trigger = mTriggersAdapter.getItem(i);
        loadForResult(TriggerDetailFragment.newInstanceForEdit(trigger)).subscribe();
    }

    public void refresh() {
        // At most one request is in flight at a time. The flag is cleared when the list
        // arrives in onTriggersLoaded or when the request fails.
        if (!loading) {
            loading = true;
            getAPI().getTriggers(getServiceLocationId()).doOnError(throwable -> {
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
            }).subscribe(this::onTriggersLoaded);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_trigger_add:
                // The number of rows the adapter currently shows is passed to the create page.
                loadForResult(TriggerDetailFragment.newInstanceForCreate(mTriggersAdapter.getCount()))
                        .subscribe();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onTriggersLoaded(List<Trigger> triggers) {
        // Replaces the adapter's list before clearing the flag, so a later refresh starts from the
        // new data.
        mTriggersAdapter.setTrigger(triggers);
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
    }
}
