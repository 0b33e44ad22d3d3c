package be.valretro.mobile.android.model.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericValretroMessageTest {
	@Test
	public void framesDecodeToTheContentTheirTypeNames() {
		GenericValretroMessage appliances = frame("{\"messageType\":513,\"timestamp\":7,\"content\":{\"power\":2320,\"serviceLocationId\":5,"
				+ "\"applianceStates\":[{\"applianceStateId\":1,\"loadId\":42,\"power\":2200,\"deltaPower\":2200}]}}");
		assertEquals("server", appliances.getFrom());
		assertNull(appliances.getDestination());
		assertEquals("id-1", appliances.getMessageId());
		assertEquals(GenericMessage.APPLIANCES_FROM_E_METER, appliances.getGenericMessage().getMessageType());
		ApplianceMessage states = (ApplianceMessage) appliances.getGenericMessage().getContent();
		assertEquals(2320, states.getPower());
		assertEquals(42, states.getApplianceStates().get(0).getLoadId());
		assertEquals(2200, states.getApplianceStates().get(0).getDeltaPower());

		RealtimeMessage realtime = (RealtimeMessage) frame("{\"messageType\":515,\"timestamp\":8,\"content\":{\"consumptionPower\":450,\"solarPower\":1200,"
				+ "\"alwaysOn\":80,\"froggySensorDailyDeltas\":[{\"sensorId\":3,\"indexDailyDelta0\":12.5,\"indexDailyDelta1\":300}]}}").getGenericMessage().getContent();
		assertEquals(450, realtime.getConsumptionPower());
		assertEquals(1200, realtime.getSolarPower());
		assertEquals(80, realtime.getAlwaysOn());
		assertEquals(3, realtime.getFroggeeDeltas()[0].getSensorId());
		assertEquals(12.5, realtime.getFroggeeDeltas()[0].getDelta(0), 0);
		assertEquals(300, realtime.getFroggeeDeltas()[0].getDelta(1), 0);

		assertNull(frame("{\"messageType\":1793,\"timestamp\":9,\"content\":{}}").getGenericMessage().getContent());
		assertNull(frame("{\"messageType\":513,\"timestamp\":9,\"content\":[]}").getGenericMessage());
		assertNull(frame("not json").getGenericMessage());
		assertNull(frame("\u0001").getGenericMessage());
	}

	/** A frame as the server sends it: 19-byte header, from, destination and id, then the payload. */
	private static GenericValretroMessage frame(String payload) {
		byte[] from = "server".getBytes(StandardCharsets.UTF_8), id = "id-1".getBytes(StandardCharsets.UTF_8), body = payload.getBytes(StandardCharsets.UTF_8);
		ByteBuffer frame = ByteBuffer.allocate(19 + from.length + id.length + body.length);
		frame.put((byte) -1).put((byte) 0).put((byte) from.length).put((byte) 0).put((byte) id.length).putInt(body.length).putShort((short) 2).putLong(7);
		frame.put(from).put(id).put(body);
		return GenericValretroMessage.create(frame);
	}
}
