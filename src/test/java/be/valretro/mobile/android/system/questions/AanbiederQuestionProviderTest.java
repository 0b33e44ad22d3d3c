/*
 * Walks the AanbiedersQuestionsFragment conversation opened from the settings page. Declining at
 * the first question returns to settings and stores no supplier configuration. A location without
 * a serial number or solar, on an account without an email address, follows another path. The
 * stored configuration and comparison must reflect those answers.
 */
package be.valretro.mobile.android.system.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersContractSelectFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersFinishFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersQuestionsFragment;
import be.valretro.mobile.android.ui.fragment.aanbieders.AanbiedersSupplierSelectFragment;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;

public class AanbiederQuestionProviderTest extends AppTest {

	@Test
	public void notInterestedEndsTheConversation() {
		openQuestions();
		answer(R.id.question_button_first);
		waitForPage(SettingsFragment.class);
		assertTrue(server.store.get("supplier").isEmpty());
	}

	@Test
	public void gasOnlyLocationWithoutSolarOrAccountEmailSkipsThoseQuestions() {
		// Removing the location's serial number and the account's email and clearing hasSolar
		// change the path: two suppliers are offered, and the stored energyType is gas.
		JsonObject home = server.store.get("locations").values().iterator().next();
		home.remove("serialNumber");
		home.addProperty("hasSolar", false);
		server.accountByName("demo@example.com").remove("emailAddress");
		openQuestions();
		answer(R.id.question_button_second);
		answer("9000");
		answer(R.id.question_button);
		RecyclerView suppliers = waitForPage(AanbiedersSupplierSelectFragment.class).getView().findViewById(R.id.fragment_aanbieders_suppliers_list);
		waitFor("gas suppliers", () -> suppliers.getAdapter().getItemCount() == 2);
		assertEquals("Budget Gas", ((TextView) row(suppliers, 1).findViewById(R.id.item_supplier_name)).getText().toString());
		clickItem(suppliers, 1);
		waitForPage(AanbiedersQuestionsFragment.class);
		answer(R.id.question_button);
		RecyclerView contracts = waitForPage(AanbiedersContractSelectFragment.class).getView().findViewById(R.id.fragment_aanbieders_contracts_list);
		waitFor("gas contracts", () -> contracts.getAdapter().getItemCount() == 2);
		clickItem(contracts, 0);
		waitForPage(AanbiedersQuestionsFragment.class);
		answer("Ann");
		answer("Peeters");
		answer("Quay");
		answer("3");
		answer("b");
		// After two seconds of delayed main-looper work no question_button is on screen, so the
		// next answer is typed text, the email that ends up in the configuration.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(activity.findViewById(R.id.question_button));
		answer("ann@example.com");
		answer(R.id.question_button);
		answer(R.id.question_button);
		waitForPage(AanbiedersFinishFragment.class).getView().findViewById(R.id.install_next).performClick();
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(SettingsFragment.class);

		JsonObject configuration = server.store.get("supplier").values().iterator().next();
		assertEquals("gas", configuration.get("energyType").getAsString());
		assertFalse(configuration.get("hasSolar").getAsBoolean());
		assertEquals("b", configuration.get("boxNumber").getAsString());
		assertEquals("ann@example.com", configuration.get("email").getAsString());
		// No phone answer was given on this path, so the configuration has no phone field at all.
		assertFalse(configuration.has("phone"));
		long loc = home.get("id").getAsLong();
		// With hasSolar false, the comparison stored for this location carries a solar capacity of
		// 0.
		assertEquals(0, server.store.get("comparison", loc).values().iterator().next().get("solarCapacity").getAsInt());
	}

	/**
	 * Logs in, opens settings through the about menu item, and starts the conversation from
	 * settings_aanbieders.
	 */
	private void openQuestions() {
		loginAsDemo();
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_aanbieders).performClick();
		waitForPage(AanbiedersQuestionsFragment.class);
	}
}
