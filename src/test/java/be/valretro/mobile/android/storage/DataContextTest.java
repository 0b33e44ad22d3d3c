/*
 * Calls DataContext.showRecommendedUpdate twelve times in a fresh Robolectric app and expects true
 * only on calls 1, 6 and 11: shown on the first start, then on every fifth start after it.
 */
package be.valretro.mobile.android.storage;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataContextTest {
	@Test
	public void recommendedUpdateShowsOnTheFirstAndThenEveryFifthStart() {
		List<Integer> shown = new ArrayList<>();
		for (int start = 1; start <= 12; start++) {
			if (DataContext.showRecommendedUpdate()) {
				shown.add(start);
			}
		}

		assertEquals(Arrays.asList(1, 6, 11), shown);
	}
}
