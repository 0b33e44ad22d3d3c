/*
 * Checks that day types are stored as one bit mask and read back grouped. Duplicates collapse, and
 * Saturday plus Sunday come back as WEEKEND_DAYS. Week days plus weekend days come back as
 * ALL_DAYS, and an unset RateDetail gives an empty list.
 */
package be.valretro.mobile.android.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class Rate2TypesTest {
	@Test
	public void daysAreOneBitMaskReadBackLargestGroupFirst() {
		RateDetail rate = new RateDetail();
		rate.setDayType(Arrays.asList(Rate2Types.MONDAY, Rate2Types.SUNDAY, Rate2Types.SATURDAY, Rate2Types.SATURDAY));

		assertEquals(Arrays.asList(Rate2Types.MONDAY, Rate2Types.WEEKEND_DAYS), rate.getDayType());
		assertEquals(Arrays.asList(Rate2Types.ALL_DAYS), Rate2Types.getRate2TypeByValue(Rate2Types.setRate2TypesByTypeToValue(Arrays.asList(Rate2Types.WEEK_DAYS, Rate2Types.WEEKEND_DAYS))));
		assertEquals(Arrays.asList(Rate2Types.HOLIDAY, Rate2Types.WEEKEND_DAYS), Rate2Types.getRate2TypeByValue(131));
		assertEquals(Collections.emptyList(), new RateDetail().getDayType());
	}
}
