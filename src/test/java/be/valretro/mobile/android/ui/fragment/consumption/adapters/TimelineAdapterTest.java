/*
 * Checks how TimelineAdapter lays out consumption totals parsed by the app's own Gson. Bubbles are
 * ordered as years, then months, then days, and each one maps to an offset counted back from the
 * newest period of its kind. Sensor (gas) totals attach only to the period whose type and date
 * both match. As the expected counts show, types 4, 3 and 1 in the JSON are the year, month and
 * day totals.
 */
package be.valretro.mobile.android.ui.fragment.consumption.adapters;

import static be.valretro.mobile.android.model.ConsumptionType.DAY;
import static be.valretro.mobile.android.model.ConsumptionType.MONTH;
import static be.valretro.mobile.android.model.ConsumptionType.YEAR;
import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.api.ValretroApiAdapter;
import be.valretro.mobile.android.model.ConsumptionTotal;
import be.valretro.mobile.android.model.SensorTotal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimelineAdapterTest {
	/**
	 * The timeline runs years, months, then days; each bubble asks for its period by its distance from the newest of its kind.
	 */
	@Test
	public void positionsMapToPeriodsAndOffsets() {
		Gson gson = ValretroApiAdapter.createGson();
		// The data holds two years, three months and four days, each in ascending date order. The
		// expected layout puts the oldest of each kind first.
		List<ConsumptionTotal> totals = gson.fromJson("[{type:4,localDate:'20250101'},{type:4,localDate:'20260101'},"
				+ "{type:3,localDate:'20260101'},{type:3,localDate:'20260201'},{type:3,localDate:'20260301'},"
				+ "{type:1,localDate:'20260310'},{type:1,localDate:'20260311'},{type:1,localDate:'20260312'},{type:1,localDate:'20260313'}]",
				new TypeToken<List<ConsumptionTotal>>() {}.getType());
		// A single gas value, for the last day only; it must land on that day's bubble without
		// adding a bubble of its own.
		List<SensorTotal> sensors = gson.fromJson("[{type:1,localDate:'20260313',value1:1.5}]", new TypeToken<List<SensorTotal>>() {}.getType());
		// The click callback does nothing because the test reads the adapter directly.
		TimelineAdapter timeline = new TimelineAdapter(RuntimeEnvironment.getApplication(), position -> { });
		timeline.setConsumptions(totals, sensors);

		// Nine is 2 + 3 + 4: one bubble per consumption total, none for the sensor total.
		assertEquals(9, timeline.getCount());
		List<Object> periods = new ArrayList<>();
		// The offset is the distance to the last position of the same kind. For example, position
		// 5 is the first of the four days, and the newest day sits at position 8, so the offset is
		// 5 - 8 = -3.
		for (int p = 0; p < 9; p++) periods.add(timeline.getModeForPosition(p) + " " + timeline.getOffsetForPeriod(p, timeline.getModeForPosition(p)));
		assertEquals(List.of("YEAR -1", "YEAR 0", "MONTH -2", "MONTH -1", "MONTH 0", "DAY -3", "DAY -2", "DAY -1", "DAY 0"), periods);
		// Each kind's own position is its newest bubble: days end at 8, months occupy 2 to 4, and
		// years occupy 0 to 1.
		assertEquals(8, timeline.getPositionFor(DAY));
		assertEquals(4, timeline.getPositionFor(MONTH));
		assertEquals(1, timeline.getPositionFor(YEAR));
		// Position 3 is the second month, 2026-02-01. GregorianCalendar months are zero-based, so
		// 1 is February.
		assertEquals(new GregorianCalendar(2026, 1, 1).getTime(), timeline.getItem(3).date);
		// getNext cycles day to month, month to year and year back to day.
		assertEquals(List.of(MONTH, YEAR, DAY), List.of(DAY.getNext(), MONTH.getNext(), YEAR.getNext()));
	}

	/**
	 * A day, a month and a year that start on the same day each keep their own gas total.
	 */
	@Test
	public void sensorTotalsJoinTheirOwnPeriod() {
		Gson gson = ValretroApiAdapter.createGson();
		// All three totals share the date 20260101, so the date alone cannot tell them apart and
		// the type has to match as well.
		List<ConsumptionTotal> totals = gson.fromJson("[{type:4,localDate:'20260101'},{type:3,localDate:'20260101'},{type:1,localDate:'20260101'}]",
				new TypeToken<List<ConsumptionTotal>>() {}.getType());
		List<SensorTotal> sensors = gson.fromJson("[{type:4,localDate:'20260101',value1:30},{type:3,localDate:'20260101',value1:20},{type:1,localDate:'20260101',value1:1}]",
				new TypeToken<List<SensorTotal>>() {}.getType());
		TimelineAdapter timeline = new TimelineAdapter(RuntimeEnvironment.getApplication(), position -> { });
		timeline.setConsumptions(totals, sensors);

		assertEquals(3, timeline.getCount());
		// Positions run year, month, day, so they pick up 30, 20 and 1 in that order.
		assertEquals(List.of(30.0, 20.0, 1.0), List.of(timeline.getItem(0).gas, timeline.getItem(1).gas, timeline.getItem(2).gas));
	}
}
