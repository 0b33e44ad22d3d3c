/*
 * Checks the token refresh path. Starting GCMInstanceIDListenerService must start
 * GCMRegistrationService. Running that service must store the device token in DataContext and on
 * the server's activation record for this device id.
 */
package be.valretro.mobile.android.system.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.storage.DataContext;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GCMInstanceIDListenerServiceTest extends AppTest {
	private JsonObject activation() {
		return server.store.get("appactivation").get(DataContext.getDeviceId());
	}

	@Test
	public void aTokenRefreshRegistersTheTokenWithTheServer() {
		loginAsDemo();
		// Clears the services started during login so that the next started service is the one the
		// listener starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		Robolectric.buildService(GCMInstanceIDListenerService.class, new Intent()).create().startCommand(0, 1);

		Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GCMRegistrationService.class.getName(), registration.getComponent().getClassName());
		// Robolectric only records the start request, so the test runs the registration service
		// itself with the captured intent.
		Robolectric.buildService(GCMRegistrationService.class, registration).create().startCommand(0, 1);

		waitFor("token on the server", () -> activation() != null && activation().has("deviceToken") && !DataContext.getGcmDeviceToken().isEmpty());
		assertEquals(DataContext.getGcmDeviceToken(), activation().get("deviceToken").getAsString());
	}
}
