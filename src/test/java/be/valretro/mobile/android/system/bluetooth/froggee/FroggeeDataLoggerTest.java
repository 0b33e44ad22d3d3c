/*
 * Drives the sensor data upload end to end against the stub radio and the stub server. The server
 * loses its readings for the last two hours, and the stub sensor records those two hours itself.
 * After the demo login, the app must upload just those records, continue the counters and reset
 * the sensor's clock and record rate.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.valretro.mobile.android.AppTest;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Map;

import org.junit.Test;

public class FroggeeDataLoggerTest extends AppTest {
	@Test
	public void homeSendsTheRecordsTheServerLacksAndSetsTheSensorsClock() throws Exception {
		FroggeeRadio.phoneReady(true);
		FroggeeSensor sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000001", "1.0.0"));
		// The sensor's clock starts an hour off, so the final clock check passes only if the app
		// rewrites it.
		sensor.clockOffset = -3600;
		System.arraycopy(new int[]{1, 2, 128, 0}, 0, sensor.channelConfig, 0, 4);
		long location = Long.parseLong(server.store.get("locations").keySet().iterator().next());
		Map<String, JsonObject> data = server.store.get("sensordata", location);
		// This is the current time floored to the whole hour, in seconds; the store keeps times in
		// milliseconds, hence the multiplications by 1000L below.
		int hour = (int) (System.currentTimeMillis() / 3600_000L * 3600);
		// the last two hours are on the sensor only, its counters going on from the server's last reading
		data.values().removeIf(r -> r.get("time").getAsLong() > (hour - 7200) * 1000L);
		JsonObject kept = data.values().stream().max(Comparator.comparingLong(r -> r.get("time").getAsLong())).get();
		// Starting the sensor's indexes at the server's last values makes the uploaded indexes
		// continue that series.
		sensor.pulseIndex[0] = kept.get("val1").getAsInt();
		sensor.pulseIndex[1] = kept.get("val2").getAsInt();
		// Two hourly records, at hour - 3600 and at hour, each come after 3 pulses on channel 0
		// and 1 pulse on channel 1, so the last record ends 6 and 2 above the kept reading.
		for (int h = -1; h <= 0; h++) {
			sensor.turn(0, 3);
			sensor.turn(1, 1);
			sensor.record(hour + h * 3600);
		}

		loginAsDemo();

		waitFor("records sent", 20000, () -> data.values().stream().anyMatch(r -> r.get("time").getAsLong() == hour * 1000L));
		JsonObject last = data.values().stream().filter(r -> r.get("time").getAsLong() == hour * 1000L).findFirst().get();
		assertEquals(kept.get("val1").getAsInt() + 6, last.get("val1").getAsInt());
		assertEquals(kept.get("val2").getAsInt() + 2, last.get("val2").getAsInt());
		assertEquals(21.5, last.get("tmp").getAsDouble(), 0.01);
		// Exactly two records newer than the cut-off means the readings already on the server were
		// not sent again.
		assertEquals(2, data.values().stream().filter(r -> r.get("time").getAsLong() > (hour - 7200) * 1000L).count());
		// the server counts the last hour's pulses from the indexes: 3 of gas (100 a m³) and 1 of water (a litre)
		JsonArray today = serverGet("servicelocation/" + location + "/sensor/detail?offset=0&type=1").getAsJsonObject().getAsJsonArray("readings");
		JsonObject counted = today.get(today.size() - 1).getAsJsonObject();
		assertEquals(hour * 1000L, counted.get("time").getAsLong());
		assertEquals(0.03, counted.get("val1").getAsDouble(), 1e-9);
		assertEquals(1, counted.get("val2").getAsDouble(), 1e-9);
		assertTrue(Math.abs(sensor.clock() - System.currentTimeMillis() / 1000) < 60);
		assertEquals(24, sensor.recordsPerDay);
	}
}
