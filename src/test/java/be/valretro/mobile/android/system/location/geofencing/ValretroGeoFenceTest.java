/*
 * Checks ValretroGeoFence.getValretroGeoFences on a mixed list, where a null entry, a SUNSET
 * trigger and a GPS_REACH trigger without a radius are dropped. Each kept trigger gives a fence in
 * input order, with its trigger id as text and its radius. GPS_LEAVE gets an exit transition, and
 * GPS_REACH gets an enter transition that never expires.
 */
package be.valretro.mobile.android.system.location.geofencing;

import static org.junit.Assert.assertEquals;

import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;

import com.google.android.gms.location.Geofence;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ValretroGeoFenceTest {
	@Test
	public void onlyPlaceTriggersWithAPositionAndRadiusGiveFencesUnderTheirIdsWithTheirRadiusAndTransition() {
		List<ValretroGeoFence> fences = ValretroGeoFence.getValretroGeoFences(Arrays.asList(place(7L, TriggerType.GPS_LEAVE, 150), null,
				place(8L, TriggerType.SUNSET, 100), place(9L, TriggerType.GPS_REACH, null), place(10L, TriggerType.GPS_REACH, 250)));

		assertEquals(2, fences.size());
		assertEquals("7", fences.get(0).getId());
		assertEquals(150, fences.get(0).getRadius(), 0);
		assertEquals(Geofence.GEOFENCE_TRANSITION_EXIT, fences.get(0).getTransitionType());
		assertEquals("10", fences.get(1).toGeoFence().getRequestId());
		assertEquals(250, fences.get(1).getRadius(), 0);
		assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, fences.get(1).getTransitionType());
		assertEquals(Geofence.NEVER_EXPIRE, fences.get(1).getExpirationDuration());
	}

	/**
	 * Builds a trigger at a fixed position; a null radius is passed through as is so the
	 * missing-radius case can be tested.
	 */
	private static Trigger place(Long id, TriggerType type, Integer radius) {
		Trigger trigger = new Trigger();
		trigger.setTriggerId(id);
		trigger.setType(type);
		trigger.setLatitude(50.85);
		trigger.setLongitude(4.35);
		trigger.setRadius(radius);
		return trigger;
	}
}
