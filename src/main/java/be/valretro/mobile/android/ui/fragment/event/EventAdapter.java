/*
 * Supplies the rows of an event list, where each row shows an event's label, a power text, a
 * relative time and date, and a category icon. Events come in through setEvents, which replaces
 * the whole list and asks the list view to redraw. getView then reads them by position, reusing a
 * row's cached child views when the list hands back an old row. A constructor flag chooses between
 * two row layouts.
 */
package be.valretro.mobile.android.ui.fragment.event;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ApplianceCategory;
import be.valretro.mobile.android.model.Event;
import be.valretro.mobile.android.util.TimeUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventAdapter extends BaseAdapter {

	private List<Event> mEvents;

	private Context mContext;

	/**
	 * Chooses the row layout: true, the default, inflates item_event, and false inflates
	 * item_event_appliance.
	 */
	private boolean mCanGoToAppliance;

	public EventAdapter(Context context) {
		mCanGoToAppliance = true;

		mEvents = new ArrayList<Event>();

		mContext = context;
	}

	public EventAdapter(Context context, boolean canGoToAppliance) {
		this(context);

		mCanGoToAppliance = canGoToAppliance;
	}

	@Override
	public int getCount() {
		return this.mEvents.size();
	}

	@Override
	public Event getItem(int position) {
		return this.mEvents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable across setEvents calls.
		return position;
	}

	@Override
	public View getView(int position, View old, ViewGroup parent) {
		View recycledView = old;
		ViewHolder holder;

		// A new row is inflated only when there is nothing to reuse; its child views are looked up
		// once and kept in a ViewHolder tag, so recycled rows skip findViewById.
		if (recycledView == null) {
			if (this.mCanGoToAppliance) {
				recycledView = View.inflate(mContext, R.layout.item_event, null);
			} else {
				recycledView = View.inflate(mContext, R.layout.item_event_appliance, null);
			}

			holder = new ViewHolder();
			holder.appliance = (TextView) recycledView.findViewById(R.id.item_event_appliance);
			holder.actualPower = (TextView) recycledView.findViewById(R.id.item_event_actual_power);
			holder.timestamp = (TextView) recycledView.findViewById(R.id.item_event_timestamp);
			holder.date = (TextView) recycledView.findViewById(R.id.item_event_date);
			holder.category = (ImageView) recycledView.findViewById(R.id.item_event_category);

			recycledView.setTag(holder);
		} else {
			holder = (ViewHolder) recycledView.getTag();
		}

		holder.appliance.setText(this.mEvents.get(position).getLabel());

		// format the power
		long power = Math.abs(this.mEvents.get(position).getPower());

		String powerString = null;

		// Plug events treat zero as disabled and pass the raw number, while other events have a
		// separate zero message and format through a locale NumberFormat, so 1500 may show as
		// "1,500" or "1.500".
		if (this.mEvents.get(position).getType() == ApplianceCategory.PLUG) {
			if (this.mEvents.get(position).getPower() <= 0) {
				powerString = mContext.getString(R.string.plug_event_item_disabled, power);
			} else if (this.mEvents.get(position).getPower() > 0) {
				powerString = mContext.getString(R.string.plug_event_item_enabled, power);
			}
		} else {
			if (this.mEvents.get(position).getPower() < 0) {
				powerString = mContext.getString(R.string.event_item_watt_disabled, NumberFormat.getInstance(Locale.getDefault())
						.format(power));
			} else if (this.mEvents.get(position).getPower() > 0) {
				powerString = mContext.getString(R.string.event_item_watt_enabled, NumberFormat.getInstance(Locale.getDefault())
						.format(power));
			} else {
				powerString = mContext.getString(R.string.event_item_watt_zero, NumberFormat.getInstance(Locale.getDefault())
						.format(power));
			}
		}

		Event event = this.mEvents.get(position);

		holder.actualPower.setText(powerString);
		holder.timestamp.setText(TimeUtil.getRelativeTimeSpan(event.getTimestamp(), mContext));
		holder.date.setText(TimeUtil.getRelativeDateSpan(event.getTimestamp(), mContext));
		// Relies on each event having a non-null type whose icon is a drawable resource.
		holder.category.setImageResource(event.getType().icon);

		return recycledView;
	}

	/**
	 * Sets all the events; a null list clears them.
	 */
	public void setEvents(List<Event> events) {
		// The list is kept by reference, not copied, so later changes to the caller's list show up
		// in the adapter.
		this.mEvents = events;

		if (this.mEvents == null) {
			this.mEvents = new ArrayList<Event>();
		}

		this.notifyDataSetChanged();
	}

	static class ViewHolder {

		public TextView date;
		public TextView timestamp;
		public TextView appliance;
		public TextView actualPower;
		public ImageView category;
	}
}
