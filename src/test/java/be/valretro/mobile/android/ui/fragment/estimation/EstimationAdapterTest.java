/*
 * Checks that EstimationAdapter makes one page per title given, that each page's arguments carry
 * the same Appliance instance, and that each page's EstimationMode type matches its position.
 */
package be.valretro.mobile.android.ui.fragment.estimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.EstimationMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EstimationAdapterTest {
	/**
	 * Four pages, day to year: each asks the statistics for its own aggregation (1..4).
	 */
	@Test
	public void aPagePerDayType() {
		Appliance fridge = new Appliance();
		EstimationAdapter pages = new EstimationAdapter(null, fridge, new String[]{"Day", "Week", "Month", "Year"});

		List<String> shown = new ArrayList<>();
		for (int i = 0; i < pages.getCount(); i++) {
			EstimationMode mode = (EstimationMode) pages.getItem(i).getArguments().getSerializable("EXTRA_ESTIMATION_MODE");
			assertSame(fridge, pages.getItem(i).getArguments().getParcelable("EXTRA_APPLIANCE"));
			// Title and mode type are checked together; the expected values show the titles come
			// back in upper case ("Day" becomes "DAY") and the types run 1 to 4 in page order.
			shown.add(pages.getPageTitle(i) + " " + mode.getType());
		}
		assertEquals(List.of("DAY 1", "WEEK 2", "MONTH 3", "YEAR 4"), shown);
	}
}
