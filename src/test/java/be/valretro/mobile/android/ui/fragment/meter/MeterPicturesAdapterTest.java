/*
 * Checks how the meter pictures adapter turns values entered per dial into readings, with no view
 * involved. Each entry is an empty picture plus a request naming the dial index and whether it is
 * the solar dial.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.model.MeterRecord;
import be.valretro.mobile.android.model.Picture;
import be.valretro.mobile.android.ui.fragment.install.BasePicturesFragment.AddPictureRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeterPicturesAdapterTest extends AppTest {
	@Test
	public void dialsAddUpToOneReadingAndTheSolarDialToAnother() {
		MeterPicturesAdapter dials = new MeterPicturesAdapter(RuntimeEnvironment.getApplication(), null);
		// Three regular dials plus a solar dial. The regular values 12000 and 400.5 sum to one
		// ELECTRIC reading of 12400.5, the unparseable n/a adds nothing, and the solar entry 310
		// becomes its own SOLAR reading.
		dials.setDials(3, true);
		enter(dials, 0, false, "12000");
		enter(dials, 1, false, "400.5");
		enter(dials, 2, false, "n/a");
		enter(dials, 0, true, "310");
		assertEquals(List.of("ELECTRIC 12400.5", "SOLAR 310.0"), readings(dials));

		// Resetting to two dials with no solar dial leaves no readings. After that, a regular
		// value of 0 plus a solar entry still yields none.
		dials.setDials(2, false);
		assertEquals(List.of(), readings(dials));
		enter(dials, 0, false, "0");
		enter(dials, 0, true, "50");
		assertEquals(List.of(), readings(dials));
	}

	/**
	 * The picture carries nothing; the typed value and the request's dial index and solar flag
	 * drive the readings.
	 */
	private static void enter(MeterPicturesAdapter dials, int meter, boolean solar, String value) {
		dials.addPicture(new Picture(), new AddPictureRequest(meter, solar), value);
	}

	private static List<String> readings(MeterPicturesAdapter dials) {
		List<String> readings = new ArrayList<>();
		for (MeterRecord record : dials.getMeterReadings()) {
			readings.add(record.getType() + " " + record.getReadingValue());
		}
		return readings;
	}
}
