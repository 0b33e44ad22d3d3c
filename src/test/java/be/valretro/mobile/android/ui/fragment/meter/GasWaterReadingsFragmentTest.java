/*
 * Drives the gas and water readings page end to end against the stub server. It opens the page
 * from the demo sensor's settings, types a gas reading and saves it through the done menu. It then
 * checks the stored record, the listed row and deletion by swipe. The stub store is read per
 * location, so every lookup is keyed by the service location id captured right after navigation.
 */
package be.valretro.mobile.android.ui.fragment.meter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.ui.custom.CustomEditValueItem;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class GasWaterReadingsFragmentTest extends AppTest {
	@Test
	public void gasReadingIsSavedForTheSensorsGasChannelListedAndDeleted() {
		openDemoSensorSettings().getView().findViewById(R.id.froggee_meter_readings).performClick();
		// Captured once so that each readings lookup below reads the same location's meter-reading
		// table.
		long home = GlobalState.getServiceLocation().getId();

		View page = waitForPage(GasWaterReadingsFragment.class).getView();
		CustomEditValueItem gas = page.findViewById(R.id.fragment_meter_readings_gas);
		gas.setText("1234.5");
		// Clicks done only once the field shows a label, and keeps polling until the store holds
		// two readings. The store starts with one, as the size-1 check after deletion expects.
		waitFor("gas reading saved", () -> {
			if (!gas.getLabel().isEmpty()) {
				shadowOf(activity).clickMenuItem(R.id.menu_switches_done);
			}
			return readings(home).size() == 2;
		});
		// Takes the second entry in the store's iteration order as the new reading.
		JsonObject saved = readings(home).get(1);
		// Type, channel and value are joined into one string so that a single assertion checks all
		// three: GAS, channel 0, 1234.5.
		assertEquals("GAS 0 1234.5", saved.get("type").getAsString() + " " + saved.get("channel") + " " + saved.get("readingValue"));
		// The reading must point at the first sensor in the location's sensor table.
		assertEquals(server.store.get("sensor", home).values().iterator().next().get("sensorId"), saved.get("sensorId"));

		RecyclerView list = page.findViewById(R.id.fragment_meter_readings_expandable_list);
		waitFor("listed", () -> list.getAdapter().getItemCount() == 1
				&& ((TextView) row(list, 0).findViewById(R.id.item_message_text)).getText().toString().equals("1,234.5 " + SensorChannelUnit.CUBIC_METER.unit));
		EnergyReadingsFragmentTest.swipeRight(list, row(list, 0));
		waitFor("deleted", () -> readings(home).size() == 1 && list.getAdapter().getItemCount() == 0);
	}

	/**
	 * Copies the location's meter-reading table into a list in iteration order; callers index it
	 * by position.
	 */
	private List<JsonObject> readings(long home) {
		return server.store.get("meterreading", home).values().stream().collect(Collectors.toList());
	}
}
