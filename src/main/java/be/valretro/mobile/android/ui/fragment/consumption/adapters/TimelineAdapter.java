/*
 * Shows a horizontal strip of period bubbles for day, month and year consumption. setConsumptions
 * builds the item list from consumption totals and merges in sensor totals that share a type and
 * date. It also records per-period maxima and counts how many items are days and months. Position
 * math in getModeForPosition, getOffsetForPeriod and getPositionFor assumes years come first, then
 * months, with days at the end. ViewHolder.set draws the labels and the bubble background using
 * the maximum for the item's period, and it dims every item except the clicked one.
 */
package be.valretro.mobile.android.ui.fragment.consumption.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ConsumptionTotal;
import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.SensorTotal;
import be.valretro.mobile.android.model.ServiceLocationMetaInfo;
import be.valretro.mobile.android.ui.fragment.consumption.Timelineitem;
import be.valretro.mobile.android.ui.fragment.consumption.bubbles.BubbleMetrics;
import be.valretro.mobile.android.ui.fragment.consumption.bubbles.BubblesDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {

	/**
	 * These formatters take the default locale once, when the class is loaded.
	 */
	private static final DateFormat	FORMAT_MMM	= new SimpleDateFormat("MMM", Locale.getDefault());
	private static final DateFormat	FORMAT_EEE	= new SimpleDateFormat("EEE", Locale.getDefault());
	private static final DateFormat	FORMAT_YYYY	= new SimpleDateFormat("yyyy", Locale.getDefault());
	private final ServiceLocationMetaInfo serviceLocationMetaInfo;
	private final Context context;
	private final OnItemClickListener listener;
	private List<Timelineitem> items = new ArrayList<>();
	/**
	 * These zero-valued maxima stand in until setConsumptions runs, so getMax never returns null.
	 */
	private Timelineitem maxDay = new Timelineitem(ConsumptionType.DAY, new Date(), 0d, 0d, 0d, 0d,0d,0d);
	private Timelineitem maxMonth = new Timelineitem(ConsumptionType.MONTH, new Date(), 0d, 0d, 0d, 0d,0d,0d);
	private Timelineitem maxYear = new Timelineitem(ConsumptionType.YEAR, new Date(), 0d, 0d, 0d, 0d,0d,0d);
	/**
	 * Defaults to position 0, so the first item is highlighted before any click.
	 */
	private int clickedChildPosition = 0;
	private boolean channelEnabled = false;
	/**
	 * These counts drive all position-to-period math and are refreshed at the end of every
	 * setConsumptions.
	 */
	private int numberOfDays = 0;
	private int numberOfMonths = 0;

	public TimelineAdapter(final Context context, final OnItemClickListener listener) {
		this.context = context;
		this.listener = listener;
		this.serviceLocationMetaInfo = GlobalState.getServiceLocationMetaInfo();
	}

	/**
	 * Every maximum starts at 0, so empty lists or only negative values give zero maxima. Entries
	 * whose type is not DAY, MONTH or YEAR are skipped.
	 */
	private void calculateMaximums(@NonNull List<ConsumptionTotal> consumptionTotal, @NonNull List<SensorTotal> sensorTotals) {

		double maxDayElectricity = 0d;
		double maxMonthElectricity = 0d;
		double maxYearElectricity = 0d;

		double maxDaySolar = 0d;
		double maxMonthSolar = 0d;
		double maxYearSolar = 0d;

		double maxDayAlwaysOn = 0d;
		double maxMonthAlwaysOn = 0d;
		double maxYearAlwaysOn = 0d;

		double maxDayChannel = 0d;
		double maxMonthChannel = 0d;
		double maxYearChannel = 0d;

		for (ConsumptionTotal item : consumptionTotal) {
			switch (item.getType()) {
				case DAY:
					maxDayElectricity = Math.max(maxDayElectricity, item.getElectricity());
					maxDaySolar = Math.max(maxDaySolar, item.getSolar());
					maxDayAlwaysOn = Math.max(maxDayAlwaysOn, item.getAlwaysOn());
					maxDayChannel = Math.max(maxDayChannel, item.getChannel());
					break;
				case MONTH:
					maxMonthElectricity = Math.max(maxMonthElectricity, item.getElectricity());
					maxMonthSolar = Math.max(maxMonthSolar, item.getSolar());
					maxMonthAlwaysOn = Math.max(maxMonthAlwaysOn, item.getAlwaysOn());
					maxMonthChannel = Math.max(maxMonthChannel, item.getChannel());
					break;
				case YEAR:
					maxYearElectricity = Math.max(maxYearElectricity, item.getElectricity());
					maxYearSolar = Math.max(maxYearSolar, item.getSolar());
					maxYearAlwaysOn = Math.max(maxYearAlwaysOn, item.getAlwaysOn());
					maxYearChannel = Math.max(maxYearChannel, item.getChannel());
					break;
			}
		}

		double maxDayGas = 0d;
		double maxMonthGas = 0d;
		double maxYearGas = 0d;
		double maxDayWater = 0d;
		double maxMonthWater = 0d;
		double maxYearWater = 0d;

		for (SensorTotal sensorTotal : sensorTotals) {
			switch (sensorTotal.getType())
			{
				case DAY:
					maxDayWater = Math.max(maxDayWater, sensorTotal.getWater());
					maxDayGas = Math.max(maxDayGas, sensorTotal.getGas());
					break;
				case MONTH:
					maxMonthWater = Math.max(maxMonthWater, sensorTotal.getWater());
					maxMonthGas = Math.max(maxMonthGas, sensorTotal.getGas());
					break;
				case YEAR:
					maxYearWater = Math.max(maxYearWater, sensorTotal.getWater());
					maxYearGas = Math.max(maxYearGas, sensorTotal.getGas());
					break;
			}
		}

		// The date is just the current time. Only the values matter when these are used as scale
		// references in getMax.
		maxDay = new Timelineitem(ConsumptionType.DAY, new Date(), maxDayElectricity, maxDaySolar, maxDayAlwaysOn, maxDayChannel, maxDayGas, maxDayWater);
		maxMonth = new Timelineitem(ConsumptionType.MONTH, new Date(), maxMonthElectricity, maxMonthSolar, maxMonthAlwaysOn, maxMonthChannel, maxMonthGas, maxMonthWater);
		maxYear = new Timelineitem(ConsumptionType.YEAR, new Date(), maxYearElectricity, maxYearSolar, maxYearAlwaysOn, maxYearChannel, maxYearGas, maxYearWater);
	}


	/**
	 * Any type other than MONTH or YEAR falls back to the day maxima.
	 */
	private Timelineitem getMax(final ConsumptionType type) {
		switch (type) {
			case MONTH:
				return maxMonth;
			case YEAR:
				return maxYear;
			case DAY:
			default:
				return maxDay;
		}
	}

	public int getCount() {
		return items.size();
	}

	public Timelineitem getItem(final int position) {
		return items.get(position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	/**
	 * With count 10, 4 days and 3 months: positions 6–9 are DAY, 3–5 are MONTH and 0–2 are YEAR.
	 */
	public ConsumptionType getModeForPosition(final int position) {
		if (position >= (getCount() - numberOfDays)) {
			return ConsumptionType.DAY;
		}
		if (position >= (getCount() - numberOfDays - numberOfMonths)) {
			return ConsumptionType.MONTH;
		}
		return ConsumptionType.YEAR;
	}

	/**
	 * Gives the position relative to the last item of its period, so that last item is 0 and
	 * earlier ones are negative. With count 10, 4 days and 3 months, DAY at 6 gives 6+1-10 = -3,
	 * MONTH at 5 gives 5+1+4-10 = 0, and YEAR at 2 gives 2+1+4+3-10 = 0.
	 */
	public int getOffsetForPeriod(final int position, final ConsumptionType cType) {
		switch (cType) {
			case MONTH:
				return position + 1 + numberOfDays - getCount();
			case YEAR:
				return position + 1 + numberOfDays + numberOfMonths - getCount();
			case DAY:
			default:
				return position + 1 - getCount();

		}
	}

	/**
	 * Returns the last position of each period's block. With count 10, 4 days and 3 months, DAY is
	 * 9, MONTH is 5 and YEAR is 2.
	 */
	public int getPositionFor(final ConsumptionType type) {
		switch (type) {
			case DAY:
				return getCount() - 1;
			case MONTH:
				return getCount() - numberOfDays - 1;
			case YEAR:
				return getCount() - numberOfDays - numberOfMonths - 1;
			default:
				return getCount() - 1;
		}
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.set(position, getItem(position));
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// The layout is inflated without a parent, so layout params from the parent are not
		// applied.
		final View view = LayoutInflater.from(context).inflate(R.layout.fragment_tab_circles, null);
		return new ViewHolder(view);
	}

	/**
	 * Sensor totals are replaced by an empty list. The flag is set after the rebuild and is then
	 * passed to every bubble drawable.
	 */
	public void setChannelConsumption(final List<ConsumptionTotal> channelConsumption) {
		setConsumptions(channelConsumption, new ArrayList<>());
		channelEnabled = true;
	}

	public void setClickedChildPosition(final int clickedChildPosition) {
		// The old position is refreshed before the field changes and the new one after, so the
		// highlight leaves one item and lands on the other.
		notifyItemChanged(this.clickedChildPosition);
		this.clickedChildPosition = clickedChildPosition;
		notifyItemChanged(this.clickedChildPosition);
	}

	public void setConsumptions(final @NonNull List<ConsumptionTotal> consumptions, final @NonNull List<SensorTotal> sensorTotals) {
		// Maxima are computed from the raw lists before the items are rebuilt.
		calculateMaximums(consumptions, sensorTotals);

		// The map is keyed by type and epoch milliseconds. If two consumptions share a type and date,
		// the later one takes the map entry.
		Map<String, Timelineitem> itemMap = new HashMap<>();

		// Items are rebuilt in place, and the adapter is not notified here.
		items.clear();
		for (int i = 0; i < consumptions.size(); i++) {
			ConsumptionTotal src = consumptions.get(i);
			Timelineitem dest = new Timelineitem(src.getType(), src.getParsedDate());
			dest.updateWith(src);
			items.add(dest);
			// Only consumption items go into the map. A second sensor total with the same type and
			// date as an earlier sensor-only item therefore appends another item.
			itemMap.put(dest.type + "@" + dest.date.getTime(), dest);
		}

		// merge sensor totals into the consumption item with the same date, or add a new item
		for (int i = 0; i < sensorTotals.size(); i++)
		{
			SensorTotal sensorTotal = sensorTotals.get(i);
			long time = sensorTotal.getParsedDate().getTime();

			// A sensor total whose type and date match a consumption item merges into it.
			// Otherwise it is appended after all consumption items.
			Timelineitem item = itemMap.get(sensorTotal.getType() + "@" + time);

			if (item == null)
			{
				item = new Timelineitem(sensorTotal.getType(), sensorTotal.getParsedDate());
				// Appending after consumption items keeps consumption order first. Sensor-only
				// items then take the final positions that the period math assigns to days.
				items.add(item);
			}

			// Runs both for merged items and for newly created ones.
			item.updateWith(sensorTotal);
		}

		int aNumberOfDays = 0;
		int aNumberOfMonths = 0;
		// Items of any other type are counted in neither total, so the period math treats them as
		// years.
		for (final Timelineitem d : items) {
			if (d.type == ConsumptionType.DAY) {
				aNumberOfDays++;
			}
			if (d.type == ConsumptionType.MONTH) {
				aNumberOfMonths++;
			}
		}

		numberOfDays = aNumberOfDays;
		numberOfMonths = aNumberOfMonths;
	}

	public interface OnItemClickListener {

		void onClicked(int position);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.gallery_item_background)
		View mBackground;

		@BindView(R.id.gallery_item_day)
		TextView tvBottomLabel;

		@BindView(R.id.gallery_item_label)
		TextView tvUpperLabel;
		private final BubbleMetrics metrics;

		public ViewHolder(final View view) {
			super(view);
			ButterKnife.bind(this, view);
			// The numeric arguments are passed to BubbleMetrics unchanged.
			metrics = new BubbleMetrics(context, 30, 27, 65);
		}

		public void set(final int position, final Timelineitem item) {
			final ConsumptionType type = item.type;
			// A calendar in the default time zone supplies the day of month and the weekday.
			Calendar cal = new GregorianCalendar();
			cal.setTime(item.date);
			switch (type) {
				case DAY:
					// Day items show the abbreviated weekday in upper case above the day of month,
					// for example "MON" over "3".
					tvUpperLabel.setText(FORMAT_EEE.format(item.date).toUpperCase());
					tvBottomLabel.setText(Integer.toString(cal.get(Calendar.DAY_OF_MONTH)));
					break;
				case MONTH:
					String month = FORMAT_MMM.format(item.date);
					// Some locales end the short month name with a period. It is removed before
					// the name is upper-cased.
					if (month.endsWith(".")) {
						month = month.substring(0, month.length() - 1);
					}
					tvUpperLabel.setText(month.toUpperCase());
					tvBottomLabel.setText("");
					break;
				case YEAR:
					tvUpperLabel.setText(FORMAT_YYYY.format(item.date));
					tvBottomLabel.setText("");
					break;
				default:
					tvUpperLabel.setText("?");
					tvBottomLabel.setText("");
					break;
			}

			// The weekday is read for every type, but it only matters for DAY items below.
			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
			boolean isWeekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;

			// Weekend days get the red label. All other items use the olive colour.
			if (type == ConsumptionType.DAY && isWeekend ) {
				tvUpperLabel.setTextColor(ContextCompat.getColor(context, R.color.valretro_red_normal));
			} else {
				tvUpperLabel.setTextColor(ContextCompat.getColor(context, R.color.valretro_dark_olive_new));
			}

			// The bubble is scaled against the maximum for the item's own period, so a day is
			// compared only with other days.
			mBackground.setBackground(BubblesDrawable.getDrawable(serviceLocationMetaInfo, item, getMax(item.type), metrics, channelEnabled));
			mBackground.setClickable(true);
			// The listener captures the position this holder was bound with, which is why it is
			// set again on every bind.
			mBackground.setOnClickListener(v -> listener.onClicked(position));
			// Only the clicked item is fully opaque. Every other label is drawn at 40% alpha.
			final boolean highlight = position == clickedChildPosition;
			tvUpperLabel.setAlpha(highlight ? 1f : .4f);
			tvBottomLabel.setAlpha(highlight ? 1f : .4f);
		}
	}
}
