/*
 * Drives the SolarCoin settings screen end to end against the in-memory server store. It seeds a
 * registration for the first stored location and opens the settings through the about menu. It
 * then links a wallet by handing the scanner a fake QR decode, and finally resends the
 * registration mail. Each step waits for the page or label it expects before acting, and the
 * checks read back both the visible label and the server's stored record.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

import org.junit.Test;

public class SolarCoinSettingsFragmentTest extends AppTest {

	@Test
	public void linkScannedWalletAndResendMail() throws Exception {
		JsonObject home = server.store.get("locations").values().iterator().next();
		JsonObject registration = new JsonObject();
		registration.add("serviceLocationId", home.get("id"));
		registration.addProperty("firstName", "Ann");
		registration.addProperty("email", "ann@example.com");
		// The registration is keyed by the location id as a string, the same key the later reads
		// use.
		server.store.get("solarcoin").put(home.get("id").getAsString(), registration);
		home.addProperty("solarCoinEnabled", true);
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_solarcoin).performClick();
		CustomDualItem wallet = waitForPage(SolarCoinSettingsFragment.class).getView().findViewById(R.id.settings_link_wallet);
		// Before linking, the wallet row must show the "no wallet" text, so the later label change
		// proves the link.
		waitFor("no wallet", () -> ((TextView) wallet.findViewById(R.id.custom_dual_label)).getText().toString().equals(activity.getString(R.string.solarcoin_linked_wallet_none)));

		wallet.performClick();
		waitForPage(SolarCoinLinkWalletFragment.class);
		// Stands in for the camera: the scanned text should land in the wallet id field.
		scan("SXwallet42");
		EditText id = page().getView().findViewById(R.id.wallet_id);
		assertEquals("SXwallet42", id.getText().toString());
		page().getView().findViewById(R.id.wallet_ok).performClick();
		CustomDualItem linked = waitForPage(SolarCoinSettingsFragment.class).getView().findViewById(R.id.settings_link_wallet);
		waitFor("linked wallet", () -> ((TextView) linked.findViewById(R.id.custom_dual_label)).getText().toString().equals("SXwallet42"));
		JsonObject stored = server.store.get("solarcoin").get(home.get("id").getAsString());
		assertEquals("SXwallet42", stored.get("walletId").getAsString());
		// The first name still being there shows the wallet was added to the seeded record, not
		// written over it.
		assertEquals("Ann", stored.get("firstName").getAsString());

		page().getView().findViewById(R.id.settings_resend_email).performClick();
		assertTrue(dialog().isShowing());
		// Exactly one resend is counted on the server.
		assertEquals(1, server.store.get("solarcoin").get(home.get("id").getAsString()).get("mailsSent").getAsInt());
	}

	/** What the camera's decoder thread hands the scanner's result handler when it reads a QR code. */
	private void scan(String text) throws Exception {
		// The scanner's result handler is read through reflection with access checks lifted.
		Field handler = BarcodeView.class.getDeclaredField("resultHandler");
		handler.setAccessible(true);
		// Only the decoded text is filled in; raw bytes, result points and format are null.
		BarcodeResult result = new BarcodeResult(new Result(text, null, null, null), null);
		((Handler) handler.get(page().getView().findViewById(R.id.walletScanner))).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
		// The decode message is handled later by the handler, so this waits until the wallet id
		// field is filled.
		waitFor("scanned text", () -> !((EditText) page().getView().findViewById(R.id.wallet_id)).getText().toString().isEmpty());
	}
}
