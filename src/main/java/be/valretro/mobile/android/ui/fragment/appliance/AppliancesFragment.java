/*
 * Lists the user's appliances, grouped by status, in a pull-to-refresh ExpandableListView. refresh
 * loads them from the API, guarded by the loading flag, and onReceivedAppliances hands them to the
 * adapter and expands groups. Socket events with live readings overwrite the power of channel
 * appliances and regroup the list. Tapping a row opens a page chosen by the appliance's status.
 * Tapping the hidden or unlabeled header toggles a stored flag that decides whether that group is
 * expanded after the next load.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.ApplianceStatus;
import be.valretro.mobile.android.model.socket.GenericMessage;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.storage.DataContext;
import be.valretro.mobile.android.system.socket.SocketEvent;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AppliancesFragment extends PageFragment<Void> implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

	private boolean     loading = false;

	@BindView(R.id.fragment_appliances_expandable_list)
	ExpandableListView mApplianceExpandableList;

	private ApplianceExpendableAdapter mApplianceExpendableAdapter;

	/**
	 * Replaced on each load and each live update. Live updates read it, so before the first load
	 * they only regroup an empty list.
	 */
	private List<Appliance> mAppliances = new ArrayList<>();
	/**
	 * Passed to the new-appliance page as the current appliance count.
	 */
	public int mApplianceCount;

	SwipeRefreshLayout swipeRefreshLayout;

	public AppliancesFragment() {
		super(1, "appliances", R.string.menu_my_appliances, R.layout.fragment_appliances);
	}

	public static AppliancesFragment newInstance() {
		return new AppliancesFragment();
	}

	private void onReceivedAppliances(List<Appliance> appliances) {

		// Cleared before the UI check, so a response that arrives after the view is gone does not
		// block later refreshes.
		loading = false;

		// View is disposed so dont complete here
		if (!isUILoaded())
			return;

		mAppliances = appliances;
		mApplianceCount = mAppliances.size();
		mApplianceExpendableAdapter.setAppliances(appliances);
		mApplianceExpendableAdapter.notifyDataSetChanged();

		// Training, channel and recognized groups always open. The hidden and unlabeled groups
		// open only when their stored flags, toggled in onGroupClick, are set.
		mApplianceExpandableList.expandGroup(mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.USER_CREATED));
		mApplianceExpandableList.expandGroup(mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.CHANNEL_APPLIANCE));
		mApplianceExpandableList.expandGroup(mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.RECOGNIZED));
		if (DataContext.showHiddenAppliances())
			mApplianceExpandableList.expandGroup(mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.HIDDEN));
		if (DataContext.showUnlabeledAppliances())
			mApplianceExpandableList.expandGroup(mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.UNRECOGNIZED));

		loading = false;
		swipeRefreshLayout.setRefreshing(false);
	}

	private void refresh() {
		if (loading)
			return;

		loading = true;
		// Failures go to onAppliancesError and successes to onReceivedAppliances. Both clear
		// loading.
		getAPI().getAppliances(getServiceLocationId()).doOnError(this::onAppliancesError).subscribe(this::onReceivedAppliances);
	}

	private void onAppliancesError(Throwable error) {
		loading = false;
		if (isUILoaded())
			swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Each channel appliance takes the active power from the message's channel entry at its
	 * channel index. Other appliances are copied unchanged. The adapter then regroups and resorts
	 * them, so the channel group follows live power.
	 */
	private void updateRealtimeValues(RealtimeMessage message) {
		List<Appliance> result = new ArrayList<>();

		for (Appliance appliance : mAppliances) {
			if (appliance.getStatus() == ApplianceStatus.CHANNEL_APPLIANCE) {
				double value = message.getChannels()[appliance.getChannel()].getActivePower();
				appliance.setPower(value);
			}
			result.add(appliance);
		}

		mAppliances = result;
		mApplianceExpendableAdapter.setAppliances(result);
		mApplianceExpendableAdapter.notifyDataSetChanged();
	}

	@Override
	public int getOptionsMenu() {
		// The add menu appears only when manual learning is enabled. Otherwise 0 is returned.
		return (DataContext.getManualLearning()) ? R.menu.menu_add : 0;
	}

	@Override
	public boolean needsWebSocket() {
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// Get Appliance
		Appliance appliance = (Appliance) mApplianceExpendableAdapter.getChild(groupPosition, childPosition);

		// Determine Next Page
		switch (appliance.getStatus()) {
			case CHANNEL_APPLIANCE:
				load(ApplianceChannelFragment.newInstance(appliance));
				break;
			case USER_CREATED:
				loadForResult(ApplianceDetailFragment.newInstance(appliance)).subscribe();
				break;
			case UNRECOGNIZED:
			case HIDDEN:
			case RECOGNIZED:
			default:
				if (appliance.hasDNA()) {
					load(EstimationFragment.newInstance(appliance));
				} else {
					loadForResult(ApplianceDetailFragment.newInstance(appliance)).subscribe();
				}
				break;
			case DISCOVERED:
				// A DISCOVERED appliance is marked RECOGNIZED locally and sent to the API before
				// its page opens.
				appliance.setStatus(ApplianceStatus.RECOGNIZED);
				getAPI().updateAppliance(getServiceLocationId(), appliance).subscribe();
				if (appliance.hasDNA()) {
					load(EstimationFragment.newInstance(appliance));
				} else {
					loadForResult(ApplianceDetailFragment.newInstance(appliance)).subscribe();
				}
				break;
		}

		return true;
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		swipeRefreshLayout = (SwipeRefreshLayout) view;
		swipeRefreshLayout.setOnRefreshListener(this::refresh);
		swipeRefreshLayout.setRefreshing(true);

		mApplianceExpendableAdapter = new ApplianceExpendableAdapter(getActivity());

		mApplianceExpandableList.setAdapter(mApplianceExpendableAdapter);
		mApplianceExpandableList.setOnChildClickListener(this);
		mApplianceExpandableList.setOnGroupClickListener(this);

		refresh();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// The stored flags are toggled so the next load restores the matching expand state.
		// Returning false lets the list still expand or collapse the group.
		if (groupPosition == mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.HIDDEN)) {
			DataContext.toggleHiddenAppliances();
		}
		if (groupPosition == mApplianceExpendableAdapter.getGroupPosition(ApplianceStatus.UNRECOGNIZED)) {
			DataContext.toggleUnlabeledAppliances();
		}
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_add:
				// The new appliance page receives the count from the most recent load.
				loadForResult(ApplianceDetailFragment.newInstanceForNew(mApplianceCount)).subscribe();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Subscribe
	public void onReceiveSocketEvent(SocketEvent socketEvent) {

		// Socket events without a generic message are dropped.
		GenericMessage message = socketEvent.message.getGenericMessage();
		if (message == null)
			return;

		switch (message.getMessageType()) {
			// Realtime values message
			case 515:
				// The content is cast to RealtimeMessage for this message type only.
				this.updateRealtimeValues((RealtimeMessage) message.getContent());
				break;
			default:
				break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// If a load started in onCreateView is still pending, the loading flag makes this call
		// return without a second request.
		refresh();
	}
}
