package be.valretro.mobile.android.system.bluetooth.froggee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.valretro.mobile.android.AppTest;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;

public class FroggeeDataLoggerTest extends AppTest {
	@Test
	public void homeSendsTheRecordsTheServerLacksAndSetsTheSensorsClock() {
		FroggeeRadio.phoneReady(true);
		FroggeeSensor sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000001", "1.0.0"));
		sensor.clockOffset = -3600;
		System.arraycopy(new int[]{1, 2, 128, 0}, 0, sensor.channelConfig, 0, 4);
		long location = Long.parseLong(server.store.get("locations").keySet().iterator().next());
		Map<String, JsonObject> data = server.store.get("sensordata", location);
		int hour = (int) (System.currentTimeMillis() / 3600_000L * 3600);
		// the last two hours are on the sensor only
		data.values().removeIf(r -> r.get("time").getAsLong() > (hour - 7200) * 1000L);
		for (int h = -1; h <= 0; h++) {
			sensor.turn(0, 3);
			sensor.turn(1, 1);
			sensor.record(hour + h * 3600);
		}

		loginAsDemo();

		waitFor("records sent", 20000, () -> data.values().stream().anyMatch(r -> r.get("time").getAsLong() == hour * 1000L));
		JsonObject last = data.values().stream().filter(r -> r.get("time").getAsLong() == hour * 1000L).findFirst().get();
		assertEquals(6, last.get("val1").getAsInt());
		assertEquals(2, last.get("val2").getAsInt());
		assertEquals(21.5, last.get("tmp").getAsDouble(), 0.01);
		assertEquals(2, data.values().stream().filter(r -> r.get("time").getAsLong() > (hour - 7200) * 1000L).count());
		assertTrue(Math.abs(sensor.clock() - System.currentTimeMillis() / 1000) < 60);
		assertEquals(24, sensor.recordsPerDay);
	}
}
