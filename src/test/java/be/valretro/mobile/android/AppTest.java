package be.valretro.mobile.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.fragment.home.HomeFragment;
import be.valretro.mobile.android.ui.fragment.login.LoginFragment;
import be.valretro.mobile.android.ui.fragment.login.WelcomeFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;
import be.valretro.mobile.android.ui.fragment.settings.froggee.FroggeeListFragment;
import be.valretro.mobile.android.ui.fragment.settings.froggee.FroggeeSettingsFragment;
import be.valretro.mobile.android.ui.fragment.settings.ValretroSettingsFragment;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DfuService;
import be.valretro.stub.server.ValretroServer;

import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.LocationServices;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts a fresh server stand-in for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ValretroServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startServer() throws Exception {
		server = ValretroServer.start(0);
		System.setProperty("valretro.api.url", server.url());
		System.setProperty("valretro.image.url", server.url());
		// A new process starts without a token or an API built for an earlier address.
		GlobalState.token = null;
		Field api = ValretroApp.class.getDeclaredField("api");
		api.setAccessible(true);
		api.set(null, null);
		// ButterKnife ignores clicks until a post of the last test's looper, which is dropped.
		Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
		clicks.setAccessible(true);
		clicks.set(null, true);
		// The geofence stand-in is shared by the whole run: drop the fences of earlier tests' apps.
		for (String kept : new String[]{"fences", "intents"}) {
			Field field = GeofencingApi.class.getDeclaredField(kept);
			field.setAccessible(true);
			((Map<?, ?>) field.get(LocationServices.GeofencingApi)).clear();
		}
		// FileProvider keeps the folders it found in the first test's files folder; each test has its own.
		Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((java.util.Map<?, ?>) roots.get(null)).clear();
	}

	@After
	public void stopServer() throws Exception {
		// Runs what is posted, e.g. ButterKnife's re-enabling of clicks after the last one (a static flag).
		shadowOf(Looper.getMainLooper()).idle();
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		ValretroServer.shutdown();
	}

	protected MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	/**
	 * Runs the main looper until the condition holds, while the app's requests are answered.
	 */
	protected void waitFor(String what, BooleanSupplier condition) {
		waitFor(what, 30000, condition);
	}

	/**
	 * The same, for up to millis.
	 */
	protected void waitFor(String what, long millis, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				if (condition.getAsBoolean()) {
					return;
				}
			} catch (ConcurrentModificationException e) {
				// The server stand-in was writing what the condition reads: look again.
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out waiting for " + what + " on " + (activity == null ? null : page()), false);
	}

	/**
	 * Logs in as the demo user through the welcome and login screens and waits for the home screen.
	 */
	protected HomeFragment loginAsDemo() {
		start();
		logIn("demo@example.com", "demo1234");
		return waitForPage(HomeFragment.class);
	}

	/**
	 * From the welcome screen: opens the login screen, fills it in and presses log in; returns the login screen's view.
	 */
	protected View logIn(String user, String password) {
		waitForPage(WelcomeFragment.class).getView().findViewById(R.id.fragment_welcome_login).performClick();
		View login = waitForPage(LoginFragment.class).getView();
		((CustomEditItem) login.findViewById(R.id.fragment_login_username)).setLabel(user);
		((CustomEditItem) login.findViewById(R.id.fragment_login_password)).setLabel(password);
		login.findViewById(R.id.fragment_login_login).performClick();
		return login;
	}

	/**
	 * Types text into the CustomEditItem with that id.
	 */
	protected static void fill(View view, int id, String text) {
		((CustomEditItem) view.findViewById(id)).setLabel(text);
	}

	/**
	 * Closes the app (activity and process state: the token) and starts MainActivity again with the intent (may be null).
	 */
	protected MainActivity restart(Intent intent) {
		controller.pause().stop().destroy();
		GlobalState.token = null;
		controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		return activity = controller.get();
	}

	/**
	 * The text of the last toast shown (ToastHelper's layout), null before any.
	 */
	protected String toast() {
		return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_content)).getText().toString();
	}

	/**
	 * Waits for an alert dialog to show.
	 */
	protected AlertDialog dialog() {
		waitFor("dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Waits for an alert dialog to show and clicks one of its buttons (DialogInterface.BUTTON_POSITIVE ...).
	 */
	protected void clickDialogButton(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Logs in as the demo user and opens Settings from the drawer, then the energy monitor's settings.
	 */
	protected ValretroSettingsFragment openValretroSettings() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_valretro).performClick();
		return waitForPage(ValretroSettingsFragment.class);
	}

	/**
	 * Logs in as the demo user and opens Settings from the drawer, then the demo gas/water sensor's settings.
	 */
	protected FroggeeSettingsFragment openDemoSensorSettings() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_gas_water).performClick();
		ListView list = waitForPage(FroggeeListFragment.class).getView().findViewById(R.id.froggee_list_view);
		waitFor("sensor listed", () -> list.getCount() == 1);
		list.performItemClick(null, 0, 0);
		return waitForPage(FroggeeSettingsFragment.class);
	}

	/**
	 * Scrolls the list to a row and waits for it to be laid out.
	 */
	protected View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	protected void clickItem(RecyclerView list, int position) {
		row(list, position).performClick();
	}

	/**
	 * Grants the camera permission and installs a camera app for the capture intent; forgets the activities started so far.
	 */
	protected void installCamera() {
		shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
		android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
		camera.activityInfo = new android.content.pm.ActivityInfo();
		camera.activityInfo.packageName = "camera.app";
		camera.activityInfo.name = "camera.app.Capture";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
		while (shadowOf(activity).getNextStartedActivityForResult() != null) {
		}
	}

	/**
	 * Waits for the app to start an activity for a result (camera, picture chooser ...).
	 */
	protected org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult() {
		org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
		waitFor("activity started for a result", () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		return started[0];
	}

	/**
	 * Answers the camera started for a result: writes a photo where it was asked to (EXTRA_OUTPUT) and returns RESULT_OK.
	 */
	protected void takePhoto() throws java.io.IOException {
		org.robolectric.shadows.ShadowActivity.IntentForResult capture = startedForResult();
		try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
			out.write(jpeg());
		}
		shadowOf(activity).receiveResult(capture.intent, android.app.Activity.RESULT_OK, null);
	}

	/**
	 * A small JPEG photo.
	 */
	protected static byte[] jpeg() throws java.io.IOException {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", bytes);
		return bytes.toByteArray();
	}

	/**
	 * On a question page: lets the 1-2 s pause before the next question pass, then clicks that question's view with the id.
	 */
	protected void answer(int id) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		page().getView().findViewById(R.id.fragment_questions_control).findViewById(id).performClick();
	}

	/**
	 * The same, typing the text into the question's input and pressing its OK.
	 */
	protected void answer(String text) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		View control = page().getView().findViewById(R.id.fragment_questions_control);
		((android.widget.EditText) control.findViewById(R.id.question_input)).setText(text);
		control.findViewById(R.id.question_input_ok).performClick();
	}

	/**
	 * Waits for the firmware page to start the DFU service and returns the intent that started it.
	 */
	protected Intent waitForDfuStart() {
		Intent[] started = new Intent[1];
		waitFor("DFU started", () -> {
			started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			return started[0] != null && started[0].getComponent().getClassName().equals(DfuService.class.getName());
		});
		return started[0];
	}

	/**
	 * Sends what the DFU library broadcasts about the device at address.
	 */
	protected void dfu(String address, String action, int data) {
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(action)
				.putExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS, address)
				.putExtra(DfuBaseService.EXTRA_DATA, data)
				.putExtra(DfuBaseService.EXTRA_ERROR_TYPE, DfuBaseService.ERROR_TYPE_OTHER));
		waitFor(action, () -> true);
	}

	protected Fragment page() {
		return activity.getSupportFragmentManager().findFragmentByTag("main");
	}

	/**
	 * The server's answer to a GET of api/v7/ + path, asked with the app's token.
	 */
	protected com.google.gson.JsonElement serverGet(String path) throws java.io.IOException {
		okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + "api/v7/" + path).header("token", GlobalState.token).build();
		try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
			return com.google.gson.JsonParser.parseString(response.body().string());
		}
	}

	protected <T extends Fragment> T waitForPage(Class<T> type) {
		waitFor(type.getSimpleName(), () -> type.isInstance(page()) && page().isResumed());
		return type.cast(page());
	}
}
