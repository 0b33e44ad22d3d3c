/*
 * Checks the usage page against the stub server's responses. The day graph's third series must
 * match the server's day samples, and the timeline must hold one bubble per period. Picking last
 * month must move the chart's x range to that month and reload the samples. It then checks the
 * order of the detail list's groups, one electricity row per rate total, the appliance rows in the
 * order of the cost response, and that the first appliance opens its estimation page. Series
 * points and the displayed range are read by field name through reflection.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

import static be.valretro.mobile.android.ui.fragment.consumption.ConsumptionDetailGroup.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.rentavan.charts.Series;
import com.rentavan.charts.ShinobiChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ConsumptionFragmentTest extends AppTest {
	@Test
	public void graphTotalsAndCostsFollowThePeriodAndAnApplianceOpensItsEstimation() throws Exception {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_usage).performClick();
		ConsumptionFragment page = waitForPage(ConsumptionFragment.class);
		// A hidden progress bar layout marks the day's data as loaded.
		waitFor("the day", () -> page.progressBarLayout.getVisibility() == View.GONE);
		// Path prefix of the server requests, keyed by the current location id.
		String at = "servicelocation/" + GlobalState.getServiceLocation().getId() + "/";
		ShinobiChart chart = page.mChartView.getShinobiChart();

		// Series 2 is compared with the day's samples, each doubled and turned into kW, to within
		// 1e-9.
		assertArrayEquals(twice(serverGet(at + "graphdetail?offset=0&type=1")), yValues(chart.getSeries().get(2)), 1e-9);
		JsonArray periods = serverGet(at + "usages").getAsJsonObject().getAsJsonArray("consumptions");
		assertEquals(periods.size(), page.timelineGallery.getAdapter().getItemCount());

		int days = 0;
		// Periods of type 1 are days and the rest are counted as months.
		for (JsonElement p : periods) days += p.getAsJsonObject().get("type").getAsInt() == 1 ? 1 : 0;
		// With the days at the end and the current month just before them, size - days - 2 is the
		// month before: 12 periods with 3 days give position 7, two places ahead of the first day
		// at 9.
		int lastMonth = periods.size() - days - 2;
		page.timelineGallery.scrollToPosition(lastMonth);
		// The bubble's view holder only exists once the recycler has scrolled to it and laid it
		// out, so it is waited for.
		waitFor("last month's bubble", () -> page.timelineGallery.findViewHolderForAdapterPosition(lastMonth) != null);
		page.timelineGallery.findViewHolderForAdapterPosition(lastMonth).itemView.findViewById(R.id.gallery_item_background).performClick();
		waitFor("last month", () -> page.progressBarLayout.getVisibility() == View.GONE);

		Calendar month = Calendar.getInstance();
		// The first of the current month at midnight, in the default time zone, is the expected
		// maximum, and one month earlier is the minimum.
		month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
		month.set(Calendar.MILLISECOND, 0);
		Object range = ReflectionHelpers.getField(chart.getXAxis(), "displayedRange");
		assertEquals(month.getTimeInMillis(), (double) ReflectionHelpers.getField(range, "maximum"), 0);
		month.add(Calendar.MONTH, -1);
		assertEquals(month.getTimeInMillis(), (double) ReflectionHelpers.getField(range, "minimum"), 0);
		// offset -1 and type 3 request last month, the same period as the chosen bubble.
		assertArrayEquals(twice(serverGet(at + "graphdetail?offset=-1&type=3")), yValues(chart.getSeries().get(2)), 1e-9);

		JsonArray costs = serverGet(at + "appliance/cost?offset=-1&type=3").getAsJsonArray();
		ExpandableListView list = page.detailListView;
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		List<Object> groups = new ArrayList<>();
		for (int g = 0; g < adapter.getGroupCount(); g++) groups.add(adapter.getGroup(g));
		// For the demo location the detail groups come in exactly this order.
		assertEquals(List.of(GAS, WATER, TEMP, SOLAR, CONSUMPTION, ALWAYSON, APPLIANCES), groups);
		JsonArray rateTotals = serverGet(at + "totals?offset=-1&type=3").getAsJsonObject().getAsJsonArray("rateTotals");
		int electricity = groups.indexOf(CONSUMPTION);
		assertEquals(rateTotals.size(), adapter.getChildrenCount(electricity));
		for (int i = 0; i < rateTotals.size(); i++) {
			// A rate total of type 1 is labelled Night rate, and any other type is labelled Day
			// rate.
			String rate = rateTotals.get(i).getAsJsonObject().get("rateType").getAsInt() == 1 ? "Night rate" : "Day rate";
			assertEquals(rate, ((TextView) adapter.getChildView(electricity, i, false, null, list).findViewById(R.id.consumption_item_label)).getText().toString());
		}
		int group = groups.indexOf(APPLIANCES);
		// Clicking the appliances group at its flat position expands it before its children are
		// read.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
		List<String> rows = new ArrayList<>(), expected = new ArrayList<>();
		for (int i = 0; i < adapter.getChildrenCount(group); i++) {
			rows.add(((TextView) adapter.getChildView(group, i, false, null, list).findViewById(R.id.consumption_item_label)).getText().toString());
			// Cost entries are one place further on than the rows: row i matches entry i + 1, and
			// entry 0 of the cost response has no row.
			expected.add(costs.get(i + 1).getAsJsonObject().getAsJsonObject("appliance").get("label").getAsString());
		}
		assertEquals(expected, rows);
		// Each appliance the server lists has exactly one row.
		assertEquals(serverGet(at + "appliance").getAsJsonArray().size(), rows.size());

		// The group's first child opens the estimation page, which gets the appliance as the
		// EXTRA_APPLIANCE parcelable.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
		EstimationFragment estimation = waitForPage(EstimationFragment.class);
		assertEquals(expected.get(0), ((Appliance) estimation.getArguments().getParcelable("EXTRA_APPLIANCE")).getLabel());
	}

	/** The graph holds each sample twice, at its start and at the next one's, in kW. */
	private static double[] twice(JsonElement detail) {
		JsonArray samples = detail.getAsJsonObject().getAsJsonArray("consumptions");
		double[] values = new double[samples.size() * 2];
		// i / 2 maps both slots of a pair to one sample, and dividing by 1000 gives kW: samples of
		// 500 and 1200 give 0.5, 0.5, 1.2, 1.2.
		for (int i = 0; i < values.length; i++) values[i] = samples.get(i / 2).getAsJsonObject().get("value").getAsDouble() / 1000;
		return values;
	}

	private static double[] yValues(Series<?> series) {
		// The points are read from the series' data holder by field name, and each y value is
		// unboxed into the array.
		Object[] points = ReflectionHelpers.getField(ReflectionHelpers.getField(series, "data"), "points");
		double[] values = new double[points.length];
		for (int i = 0; i < points.length; i++) values[i] = ReflectionHelpers.getField(points[i], "y");
		return values;
	}
}
