/*
 * Drives the home screen on the demo account against the test server. It covers the live-value
 * bubbles of the OpenGL renderer, the switch to appliance bubbles by long press, and a tap that
 * opens an appliance's estimation. It also covers the empty view of a location without meters, and
 * a Froggee sensor found after the user has left home. The renderer is called by hand and its
 * private fields are read with ReflectionHelpers, so these tests depend on those field names.
 * switchOnly writes appliance events into the server store, and the app picks them up through its
 * websocket.
 */
package be.valretro.mobile.android.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ValretroApp;
import be.valretro.mobile.android.model.Appliance;
import be.valretro.mobile.android.model.socket.messages.ApplianceMessage;
import be.valretro.mobile.android.model.socket.messages.ApplianceState;
import be.valretro.mobile.android.model.socket.messages.RealtimeMessage;
import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeCharacteristic;
import be.valretro.mobile.android.ui.custom.ValretroGLRenderer;
import be.valretro.mobile.android.ui.custom.ValretroGLSurfaceView;
import be.valretro.mobile.android.ui.custom.opengl.AbstractDrawable;
import be.valretro.mobile.android.ui.custom.opengl.LoadBellDrawable;
import be.valretro.mobile.android.ui.custom.opengl.Vector3f;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;
import be.valretro.mobile.android.ui.fragment.estimation.EstimationFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallChooseTypeFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.stub.froggee.FroggeeRadio;
import be.valretro.stub.froggee.FroggeeSensor;

import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class HomeFragmentTest extends AppTest {
	/**
	 * The test plays the GL thread: it creates the surface and draws frames, while the websocket feeds the bubbles.
	 */
	@Test
	public void bubblesShowTheLiveValuesAndOpenAnAppliancesEstimationOrThePlugs() throws Exception {
		HomeFragment home = loginAsDemo();
		ValretroGLSurfaceView view = home.mOpenGlSurfaceView;
		ValretroGLRenderer renderer = view.getRenderer();
		// Created and then sized once, before any frame is drawn, in the order the GL thread calls
		// them.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, view.getWidth(), view.getHeight());
		long location = GlobalState.getServiceLocation().getId();

		// Each poll draws a frame so the renderer takes in what the websocket has delivered. The
		// wait stops once the consumption bubble shows the server's current realtime power.
		waitFor("live values", () -> {
			renderer.onDrawFrame(null);
			return label(renderer, "consumptionBell").equals(server.sockets.realtime(location).getConsumptionPower() + " W");
		});
		RealtimeMessage live = server.sockets.realtime(location);
		assertEquals(live.getSolarPower() + " W", label(renderer, "solarBell"));
		assertEquals(live.getAlwaysOn() + " W", label(renderer, "alwaysOnBell"));
		// today's gas and water as My consumption has them
		JsonObject today = serverGet("servicelocation/" + location + "/sensor/totals?offset=0&type=1").getAsJsonObject().getAsJsonObject("totals");
		// Gas is shown with exactly three decimals in the default locale, e.g. 2.5 becomes "2.500
		// m³". Water is cast to int, so 12.9 litres shows as "12 L".
		NumberFormat cubicMetres = NumberFormat.getNumberInstance();
		cubicMetres.setMinimumFractionDigits(3);
		cubicMetres.setMaximumFractionDigits(3);
		assertEquals(cubicMetres.format(today.get("totalVal1").getAsDouble()) + " m³", label(renderer, "gasBell"));
		assertEquals((int) today.get("totalVal2").getAsDouble() + " L", label(renderer, "waterBell"));

		// Only the kettle is switched on. The wait reads the renderer's last appliance message
		// until exactly one appliance draws power and its load is the kettle's first load id.
		JsonObject kettle = switchOnly(location, "Kettle");
		waitFor("the kettle's state", () -> {
			ApplianceMessage m = ReflectionHelpers.getField(renderer, "lastMessage");
			List<ApplianceState> on = m == null ? List.of() : m.getApplianceStates().stream().filter(s -> s.getPower() > 0).collect(Collectors.toList());
			return on.size() == 1 && on.get(0).getLoadId() == kettle.getAsJsonArray("loadIds").get(0).getAsLong();
		});
		// Switches to the appliance bubbles, then checks that Back returns to the totals and drops
		// the appliance bubble list rather than finishing the activity.
		renderer.showAppliancePower();
		activity.onBackPressed();
		assertFalse("Back left the app", activity.isFinishing());
		assertNull("Back left the appliance bubbles", ReflectionHelpers.getField(renderer, "loadBellDrawables"));
		// A long press at the centre of the view: ACTION_DOWN, then the main looper idled 100 ms
		// past the long-press timeout, then ACTION_UP at the same point with the same down time.
		float[] centre = {view.getWidth() / 2f, view.getHeight() / 2f};
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centre[0], centre[1], 0));
		// The appliance view is reached once the consumption bubble has faded below alpha 0.1.
		waitFor("the appliance bubbles", () -> {
			renderer.onDrawFrame(null);
			return ((AbstractDrawable) ReflectionHelpers.getField(renderer, "consumptionBell")).getAlpha() < 0.1;
		});
		// Picks out the kettle's bubble and the one with appliance id -1. The -1 label must be
		// realtime consumption minus the kettle's power, e.g. 2300 − 2000 gives "300 W".
		LoadBellDrawable bubble = null, other = null;
		for (LoadBellDrawable b : ReflectionHelpers.<List<LoadBellDrawable>>getField(renderer, "loadBellDrawables")) {
			if (b.getApplianceId() == kettle.get("id").getAsLong()) bubble = b;
			if (b.getApplianceId() == -1) other = b;
		}
		assertNotNull("no bubble for the kettle", bubble);
		int kettlePower = kettle.get("power").getAsInt();
		assertEquals(server.sockets.realtime(location).getConsumptionPower() - kettlePower + " W", ReflectionHelpers.getField(other, "label"));
		// No appliance has an empty label, so every appliance gets a switch-off event. The event
		// text then shows the kettle's negated power with the locale's grouping, e.g. "-2,000 W
		// Kettle" in English.
		switchOnly(location, "");
		waitFor("the latest event", () -> ("-" + NumberFormat.getInstance().format(kettlePower) + " W Kettle").equals(ReflectionHelpers.getField(ReflectionHelpers.getField(renderer, "eventText"), "text")));
		// A quick tap, 50 ms from down to up, at the point where the kettle bubble is drawn, well
		// short of the long-press timeout.
		float[] at = onScreen(view, renderer, bubble);
		long tap = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		view.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));

		// The tap opens the estimation page with the kettle passed as its EXTRA_APPLIANCE
		// argument.
		EstimationFragment estimation = waitForPage(EstimationFragment.class);
		assertEquals("Kettle", ((Appliance) estimation.getArguments().getParcelable("EXTRA_APPLIANCE")).getLabel());

		activity.onBackPressed();
		// Back on home, the switches button leads to the controllable nodes page.
		waitForPage(HomeFragment.class).getView().findViewById(R.id.homeSwitches).performClick();
		waitForPage(ControllableNodesFragment.class);
	}

	@Test
	public void aLocationWithoutMetersOffersToInstallOne() {
		// The friend account gets a location with no meter behind it. Home hides the GL surface
		// and shows the empty view, and a click on that view starts the install type choice.
		server.addLocation(server.accountByName("friend@example.com"), "Flat", 51.05, 3.72, "Europe/Brussels", "EUR");
		start();
		logIn("friend@example.com", "friend1234");
		View home = waitForPage(HomeFragment.class).getView();

		assertEquals(View.GONE, home.findViewById(R.id.fragment_home_surface_view).getVisibility());
		home.findViewById(R.id.fragment_home_empty_view).performClick();
		waitForPage(InstallChooseTypeFragment.class);
	}

	@Test
	public void leavingHomeBeforeItsSensorIsFoundLeavesTheSensorUnwatched() {
		// Bluetooth is reported ready before login, and the user moves to the settings before this
		// sensor comes in range.
		FroggeeRadio.phoneReady(true);
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class);
		FroggeeSensor sensor = FroggeeRadio.inRange(new FroggeeSensor("F000000001", "1.0.0"));
		waitFor("sensor found", () -> ValretroApp.getDatabase().getFroggeeBySerial(sensor.serial) != null);
		// Runs the main looper's pending work, so any subscription home would still make has
		// happened before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(sensor.notifying(FroggeeCharacteristic.PULSE_INDEX_DAY_VALUES));
	}

	/** Records, as the meter would, that only the appliance with this label is on now; returns it. */
	private JsonObject switchOnly(long location, String label) {
		// Walks every appliance of the location. The one with the given label gets an event with
		// its power, and each other one gets its power negated, e.g. 2000 for a kettle and -150
		// for a 150 W lamp, all stamped now. The loop holds the server's monitor, so code
		// synchronized on the server does not interleave with it. Returns null when no label
		// matches, as for "".
		JsonObject only = null;
		synchronized (server) {
			for (JsonObject a : server.store.get("appliance", location).values()) {
				boolean on = a.get("label").getAsString().equals(label);
				JsonObject event = new JsonObject();
				event.add("applianceId", a.get("id"));
				event.add("loadId", a.getAsJsonArray("loadIds").get(0));
				event.add("label", a.get("label"));
				event.add("type", a.get("type"));
				event.addProperty("power", on ? a.get("power").getAsInt() : -a.get("power").getAsInt());
				event.addProperty("timestamp", System.currentTimeMillis());
				server.store.add(server.store.get("event", location), "id", event);
				if (on) only = a;
			}
		}
		return only;
	}

	/** Where a bubble shows on the view: the renderer's hit test (detectDrawable) run backwards. */
	private static float[] onScreen(ValretroGLSurfaceView view, ValretroGLRenderer renderer, AbstractDrawable bubble) {
		// x and y are the bubble's offset from the camera, scaled by f (1/tan of the renderer's
		// fixed half angle) and divided by its depth; x spans −ratio..ratio and y spans −1..1. The
		// return maps them to pixels with y turned downward, so a bubble straight ahead of the
		// camera (x = y = 0) lands at (width/2, height/2).
		Vector3f camera = ReflectionHelpers.getField(renderer, "camPosition");
		float width = view.getWidth(), height = view.getHeight(), ratio = width / height;
		float f = 1.0f / (float) Math.tan(0.5672320127487183), depth = bubble.getPosition().z - camera.z;
		float x = -(bubble.getPosition().x - camera.x) * f / depth, y = -(bubble.getPosition().y - camera.y) * f / depth;
		return new float[]{(x + ratio) / (2 * ratio) * width, (1 - y) * height / 2};
	}

	/**
	 * Reads the private label of the renderer drawable held in the field named by bell.
	 */
	private static String label(ValretroGLRenderer renderer, String bell) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(renderer, bell), "label");
	}
}
