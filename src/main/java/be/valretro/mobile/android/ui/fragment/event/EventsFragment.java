/*
 * Shows a pull-to-refresh list of events and opens a detail page for a tapped event. When the view
 * is created it starts a refresh, which asks the API for the home control and for events. The
 * events fill the adapter, and the home control is cached for later taps. A loading flag keeps
 * refreshes from overlapping and is cleared when events arrive or the event request fails. Tapping
 * a plug event opens the matching controllable node in edit mode, while any other event fetches
 * its appliance and opens its estimation page.
 */
package be.valretro.mobile.android.ui.fragment.event;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceCategory;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.Event;
import be.valretro.mobile.android.model.HomeControl;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodeDetailFragment;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import butterknife.BindView;

import java.util.List;

/**
 * Fragment that displays all the events.
 * 
 */
public class EventsFragment extends PageFragment<Void> implements AdapterView.OnItemClickListener {

	@BindView(R.id.fragment_events_list)
	ListView mEventList;

	private EventAdapter mEventAdapter;

	private HomeControl mHomeControl;

	/**
	 * Set by refresh and cleared by the event callbacks, so a pull while a request is pending does
	 * nothing.
	 */
	private boolean loading = false;

	/**
	 * The root view of the layout, cast in onCreateView; its spinner is turned off when events
	 * arrive or the request fails.
	 */
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Constructs a new {@code EventsFragment} instance
	 */
	public EventsFragment() {
		super(1, "events", R.string.events_title, R.layout.fragment_events);
	}

	/**
	 * Creates a new instance of the {@code EventsFragment} class
	 * 
	 * @return a new instance of the {@code EventsFragment} class
	 */
	public static EventsFragment newInstance() {
		return new EventsFragment();
	}

	private void onReceivedEvents(List<Event> events) {
		loading = false;
		// The flag is reset first so that a later refresh can run even when the view is gone and
		// the result is dropped.
		if (!this.isUILoaded()) return;
		this.mEventAdapter.setEvents(events);
		swipeRefreshLayout.setRefreshing(false);
	}

	private void refresh() {
		if (!loading) {
			loading = true;
			this.getAPI().getHomeControl(this.getServiceLocationId()).subscribe(this::onReceivedHomeControl);

			// Asks for 100 events; the error handler also resets the flag and the spinner so the
			// user can pull again.
			this.getAPI().getEvents(this.getServiceLocationId(), 100, -1).doOnError(throwable -> {
				loading = false;
				swipeRefreshLayout.setRefreshing(false);
			}).subscribe(this::onReceivedEvents);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.mEventAdapter = new EventAdapter(this.getActivity());
	}

	@Override
	public void onCreateView(View rootView, Bundle savedInstanceState) {
		super.onCreateView(rootView, savedInstanceState);

		swipeRefreshLayout = (SwipeRefreshLayout) rootView;
		swipeRefreshLayout.setOnRefreshListener(this::refresh);
		// The spinner is shown by hand here because refresh does not turn it on itself.
		swipeRefreshLayout.setRefreshing(true);
		refresh();
		// The adapter already exists from onCreate, so events that arrive before this line still
		// land in it.
		this.mEventList.setAdapter(this.mEventAdapter);
		this.mEventList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Event tappedEvent = this.mEventAdapter.getItem(position);

		if (tappedEvent.getType() == ApplianceCategory.PLUG) {
			// Plug taps need the cached home control, so a tap is ignored until it has arrived.
			if (mHomeControl == null) return;
			for (ControllableNode node : mHomeControl.getControllableNodes()) {
				// The loop does not stop at a match, so each node with that id loads a page, and
				// no match loads nothing.
				if (node.getControllableNodeId() == tappedEvent.getApplianceId()) {
					this.load(ControllableNodeDetailFragment.newInstanceForEdit(node));
				}
			}
		} else {
			this.getAPI().getAppliance(this.getServiceLocationId(), tappedEvent.getApplianceId()).subscribe(appliance -> {
				// The appliance arrives asynchronously, so its page is loaded only if the UI is
				// still up.
				if (!EventsFragment.this.isUILoaded()) return;
				this.load(EstimationFragment.newInstance(appliance));
			});
		}
	}

	public void onReceivedHomeControl(HomeControl homeControl) {
		mHomeControl = homeControl;
	}
}
