/*
 * Shows the event list for one appliance handed in through the arguments bundle, inside a
 * pull-to-refresh layout. onCreate reads the appliance from the arguments and then from any saved
 * state. onCreateView wires the list adapter and spinner and starts the first request. refresh,
 * onEventsReceived and onEventsFailed share the mLoading flag, so only one request is in flight at
 * a time, and either handler stops the spinner.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.Event;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.event.EventAdapter;

import butterknife.BindView;

import java.util.List;

public class ApplianceEventsFragment extends PageFragment<Void> {

	private boolean           mLoading = false;
	private EventAdapter      mEventAdapter;
	private Appliance         mAppliance;

	@BindView(R.id.fragment_appliance_events_list)
	ListView mList;

	/**
	 * Not bound by annotation: onCreateView assigns it by casting the fragment's root view, so it
	 * is null until then.
	 */
	SwipeRefreshLayout swipeRefreshLayout;

	public ApplianceEventsFragment() {
		super("applianceEvents", R.string.empty, R.layout.fragment_appliance_events);
	}

	/**
	 * The appliance is stored under the same key that onCreate reads and onSaveInstanceState
	 * writes, so all three must keep that key in step.
	 */
	public static ApplianceEventsFragment newInstance(Appliance appliance) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("EXTRA_APPLIANCE", appliance);

		ApplianceEventsFragment fragment = new ApplianceEventsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void onEventsReceived(List<Event> events) {

		// Cleared before the UI check, so a response that arrives after the view is gone still
		// lets a later refresh send a new request.
		mLoading = false;

		// View is disposed so dont complete here
		if (!isUILoaded())
			return;

		// mEventAdapter and swipeRefreshLayout exist only after onCreateView, which the isUILoaded
		// guard above is relied on to ensure.
		mEventAdapter.setEvents(events);
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * mLoading blocks a second request while one is pending. The success and error handlers clear
	 * it, so the pull-to-refresh spinner and this flag are reset together.
	 */
	private void refresh() {
		if (!mLoading) {
			mLoading = true;
			// Requests events for the current service location and this appliance. A failure goes
			// through onEventsFailed and a result goes to onEventsReceived.
			getAPI().getApplianceEvents(getServiceLocationId(), 100, -1, mAppliance)
					.doOnError(throwable -> onEventsFailed()).subscribe(this::onEventsReceived);
		}
	}

	private void onEventsFailed() {
		mLoading = false;
		if (isUILoaded())
			swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public String getTitle() {
		// A placeholder title is shown when no appliance came in through the arguments or saved
		// state.
		return mAppliance == null ? "???" : mAppliance.getLabel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Handle arguments passed by constructor/new instance
		if (getArguments() != null) {
			if (getArguments().containsKey("EXTRA_APPLIANCE")) {
				mAppliance = getArguments().getParcelable("EXTRA_APPLIANCE");
			}
		}

		// Restore from saved state
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("EXTRA_APPLIANCE")) {
				mAppliance = savedInstanceState.getParcelable("EXTRA_APPLIANCE");
			}
		}
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		// The layout's root view must be a SwipeRefreshLayout, or this cast throws.
		swipeRefreshLayout = (SwipeRefreshLayout) view;
		swipeRefreshLayout.setOnRefreshListener(this::refresh);
		// The spinner shows at once and stays until one of the two handlers clears it.
		swipeRefreshLayout.setRefreshing(true);

		// The adapter is created before the first refresh because onEventsReceived writes into it.
		mEventAdapter = new EventAdapter(getActivity(), false);
		mList.setAdapter(mEventAdapter);

		refresh();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("EXTRA_APPLIANCE", mAppliance);
	}
}
