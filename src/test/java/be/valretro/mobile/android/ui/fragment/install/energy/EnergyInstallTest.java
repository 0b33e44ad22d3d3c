/*
 * Runs the energy monitor install against the test server and a ValretroMonitor, whose hotspot URL
 * reaches the app through the valretro.hotspot.url system property. Before each test the phone has
 * location and camera permissions, a GPS fix and a HomeWifi connection; joinWifi switches the
 * reported network wherever the flow asks the user to change it. The tests cover a new location
 * over the hotspot, changing the monitor's Wi-Fi, the serial checks with the scanner, and a coupon
 * that must match the monitor. Each check reads the server store or the monitor.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ValretroHotspotNetwork;
import be.valretro.mobile.android.ui.fragment.configuration.ConfigurationIntro;
import be.valretro.mobile.android.ui.fragment.install.InstallChooseTypeFragment;
import be.valretro.mobile.android.ui.fragment.install.InstallDeviceType;
import be.valretro.mobile.android.ui.fragment.location.LocationsFragment;
import be.valretro.mobile.android.ui.fragment.location.NewLocationFragment;
import be.valretro.stub.monitor.ValretroMonitor;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

public class EnergyInstallTest extends AppTest {
	/**
	 * The monitor of the running test; it stays null when the test starts none, which the cleanup
	 * checks.
	 */
	private ValretroMonitor monitor;

	@Before
	public void placePhone() {
		// The simulated fix's latitude is the one the first install test expects on its new Cabin
		// location.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(51.05);
		here.setLongitude(3.72);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		joinWifi("HomeWifi");
	}

	@After
	public void stopMonitor() throws Exception {
		// Stops the monitor and clears the property so a later test cannot reach the stopped
		// monitor's URL.
		if (monitor != null) monitor.shutdown();
		System.clearProperty("valretro.hotspot.url");
	}

	private void monitor(String serial) throws Exception {
		monitor = ValretroMonitor.start(serial);
		// Three networks with signal levels. The app lists them strongest first, so HomeWifi (-50)
		// is row 0, Garage (-70) row 1 and Neighbour (-80) row 2.
		monitor.addNetwork("Neighbour", "nope", -80);
		monitor.addNetwork("HomeWifi", "secret12", -50);
		monitor.addNetwork("Garage", "garage12", -70);
		System.setProperty("valretro.hotspot.url", monitor.url());
	}

	/** The phone is on that Wi-Fi network now, and says so. */
	static void joinWifi(String ssid) {
		Context app = RuntimeEnvironment.getApplication();
		// Sets the SSID and marks Wi-Fi connected and active, then broadcasts the connectivity
		// change so the app's receivers react as to a real switch.
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	static void clickRow(ListView list, int position) {
		// Unlike the install type test's helper, this passes the adapter's own id for the row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	private View view() {
		// The current page's view, whichever fragment that is.
		return page().getView();
	}

	/**
	 * Logs in to the demo, creates a location with the given name and install type row, and clicks
	 * through the start and plug-in pages, ending on the serial page.
	 */
	private void newLocation(String name, int type) {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_locations).performClick();
		waitForPage(LocationsFragment.class).getView().findViewById(R.id.fragment_locations_main_new).performClick();
		fill(waitForPage(NewLocationFragment.class).getView(), R.id.new_location_name, name);
		// The same button id also submits the new location page.
		view().findViewById(R.id.fragment_locations_main_new).performClick();
		clickRow(waitForPage(InstallChooseTypeFragment.class).getView().findViewById(R.id.install_choose_type), type);
		waitForPage(EnergyInstallStartFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallPlugInFragment.class).getView().findViewById(R.id.install_next).performClick();
	}

	private void enterSerial(String serial) {
		((EditText) waitForPage(EnergyInstallSerialFragment.class).getView().findViewById(R.id.install_serial)).setText(serial);
		view().findViewById(R.id.install_next).performClick();
	}

	/** What the camera's decoder hands the scanner when it reads a code. */
	private void scan(String text) throws Exception {
		// The scanner's callback is private, so it is read by reflection. It is then handed a
		// result holding only the text, with no camera frame behind it.
		Field callback = BarcodeView.class.getDeclaredField("callback");
		callback.setAccessible(true);
		((BarcodeCallback) callback.get(view().findViewById(R.id.walletScanner))).barcodeResult(new BarcodeResult(new Result(text, null, null, null), null));
	}

	/** From the hotspot screen: joins the monitor's hotspot, picks a network, types its password, and is back on the home Wi-Fi once the monitor is on it. */
	private void joinThroughHotspot(String serial, int row, String password) {
		waitForPage(EnergyInstallConnectFragment.class).getView().findViewById(R.id.install_next).performClick();
		// The connect page sends the user to the system Wi-Fi settings. The test then plays the
		// user by joining the monitor's hotspot, named valretro followed by the serial.
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		joinWifi("valretro" + serial);
		ListView networks = waitForPage(EnergyInstallSelectNetworkFragment.class).getView().findViewById(R.id.install_select_network);
		// Waits until the network list is shown before reading its rows.
		waitFor("networks", () -> networks.getVisibility() == View.VISIBLE);
		String[] ssids = new String[networks.getCount()];
		for (int i = 0; i < ssids.length; i++) ssids[i] = ((ValretroHotspotNetwork) networks.getItemAtPosition(i)).ssid;
		assertArrayEquals(new String[]{"HomeWifi", "Garage", "Neighbour"}, ssids);
		clickRow(networks, row);
		fill(waitForPage(EnergyInstallEnterPasswordFragment.class).getView(), R.id.network_password, password);
		view().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallConnectingFragment.class);
		// The phone goes back to the home Wi-Fi only after the monitor has joined the chosen
		// network.
		waitFor("monitor on Wi-Fi", () -> monitor.connected);
		joinWifi("HomeWifi");
	}

	@Test
	public void installEnergyMonitorInANewLocationOverItsHotspot() throws Exception {
		monitor("5010000002");
		newLocation("Cabin", 0);
		enterSerial("5010000002");
		// The yellow screen's done button leads on to the hotspot connection.
		clickRow(waitForPage(EnergyInstallColorFragment.class).getView().findViewById(R.id.install_choose_type), EnergyInstallColor.YELLOW.ordinal());
		waitForPage(EnergyInstallYellow.class).getView().findViewById(R.id.install_done).performClick();
		joinThroughHotspot("5010000002", 0, "secret12");

		waitForPage(EnergyInstallSuccessFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(ConfigurationIntro.class);
		// The new location is found through the monitor record's serviceLocationId. It must carry
		// the typed name and the simulated latitude, and be the app's current location.
		JsonObject cabin = server.store.get("locations").get(server.store.get("monitors").get("5010000002").get("serviceLocationId").getAsString());
		assertEquals("Cabin", cabin.get("name").getAsString());
		assertEquals(51.05, cabin.get("latitude").getAsDouble(), 1e-6);
		assertEquals(cabin.get("id").getAsLong(), GlobalState.getServiceLocation().getId());
		// The monitor ends on the network and password chosen in the hotspot steps.
		assertEquals("HomeWifi", monitor.network().ssid);
		assertEquals("secret12", monitor.password);
	}

	@Test
	public void changeWifiRunsTheHotspotStepsAgain() throws Exception {
		monitor("5010000001");
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_wifi_password).performClick();
		waitForPage(EnergyInstallChangeWifiPassword.class);
		// Row 1 is Garage, the second strongest network.
		joinThroughHotspot("5010000001", 1, "garage12");

		waitForPage(EnergyInstallColorFragment.class);
		assertEquals("Garage", monitor.network().ssid);
		assertEquals("garage12", monitor.password);
		// The device record for this serial gets the monitor's address as its ipAddress.
		assertEquals(monitor.address(), server.store.get("device", GlobalState.getServiceLocation().getId()).get("5010000001").get("ipAddress").getAsString());
	}

	@Test
	public void serialIsRefusedWhenShortOrUnknownScannedFromTheLabelAndConfirmedWhenInUse() throws Exception {
		openValretroSettings().getView().findViewById(R.id.fragment_connection_options_repeat_installation).performClick();
		waitForPage(EnergyInstallStartFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallPlugInFragment.class).getView().findViewById(R.id.install_next).performClick();

		// Six digits are refused as too short.
		enterSerial("501000");
		assertEquals(activity.getString(R.string.energy_install_enter_serial_too_short), ShadowToast.getTextOfLatestToast());
		// An unknown serial brings a dialog; confirming it leaves the user on the serial page, and
		// no monitor record is created.
		enterSerial("5999999999");
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(page() instanceof EnergyInstallSerialFragment);
		assertNull(server.store.get("monitors").get("5999999999"));

		// An empty serial opens the scanner instead.
		enterSerial("");
		waitForPage(EnergyInstallScanSerialFragment.class);
		// The scanned text carries extra characters, and only the serial's digits end up in the
		// field.
		scan("SN 5010000001/A");
		assertEquals("5010000001", ((EditText) view().findViewById(R.id.wallet_id)).getText().toString());
		view().findViewById(R.id.wallet_ok).performClick();
		// This serial is already in use, so a dialog asks for confirmation. Confirming leads to
		// the success page, and the location then receives an activation code.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertEquals("5010000001", waitForPage(EnergyInstallSuccessFragment.class).state.serial);
		waitFor("activation", () -> server.store.get("locations").get(String.valueOf(GlobalState.getServiceLocation().getId())).has("activationCode"));
	}

	@Test
	public void couponMustBelongToTheMonitor() throws Exception {
		// The PLUS install type first asks for a coupon.
		newLocation("Office", InstallDeviceType.PLUS.ordinal());
		waitForPage(EnergyInstallCouponFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallCouponScanFragment.class);
		// OK stays disabled while no coupon is entered.
		assertFalse(view().findViewById(R.id.wallet_ok).isEnabled());
		((EditText) view().findViewById(R.id.wallet_id)).setText("PRO-2020");
		view().findViewById(R.id.wallet_ok).performClick();
		// With a PRO coupon, this serial brings a dialog, and confirming it keeps the user on the
		// serial page.
		enterSerial("5020000003");
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(page() instanceof EnergyInstallSerialFragment);

		activity.onBackPressed();
		waitForPage(EnergyInstallCouponFragment.class).getView().findViewById(R.id.install_next).performClick();
		waitForPage(EnergyInstallCouponScanFragment.class);
		// A PLUS coupon, scanned this time, lets the same serial through to the colour list. The
		// monitor record then points to the new Office location.
		scan("PLUS-2020");
		view().findViewById(R.id.wallet_ok).performClick();
		enterSerial("5020000003");
		waitForPage(EnergyInstallColorFragment.class);
		JsonObject plus = server.store.get("monitors").get("5020000003");
		assertEquals("Office", server.store.get("locations").get(plus.get("serviceLocationId").getAsString()).get("name").getAsString());
	}
}
