/*
 * Checks how the API client handles a 401 after the server expires the tokens. A call to the
 * location list still succeeds and leaves a new token in GlobalState. Once the server's sessions
 * are cleared as well, the same call fails with an HttpException carrying 401.
 */
package be.valretro.mobile.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.model.ServiceLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import retrofit2.adapter.rxjava.HttpException;

public class ValretroBaseAPITest extends AppTest {
	@Test
	public void a401LogsInAgainOnceWithTheRefreshTokenAndRetries() {
		loginAsDemo();
		String token = GlobalState.token;
		server.expireTokens();

		List<Object> results = new ArrayList<>();
		// Values and errors go into the same list, so the first element is a location list on
		// success or an HttpException on failure.
		ValretroApp.getAsyncAPI().getAllServiceLocations().subscribe(results::add, results::add);
		waitFor("the locations", () -> !results.isEmpty());
		assertEquals("Home", ((List<ServiceLocation>) results.get(0)).get(0).getName());
		assertNotEquals(token, GlobalState.token);

		server.store.get("sessions").clear();
		results.clear();
		ValretroApp.getAsyncAPI().getAllServiceLocations().subscribe(results::add, results::add);
		waitFor("the refusal", () -> !results.isEmpty());
		assertEquals(401, ((HttpException) results.get(0)).code());
	}
}
