/*
 * Runs the AanbiedersQuestionsFragment flow for the demo location up to a registered contract, and
 * checks a failed supplier request. Question pages alternate with the supplier list, the contract
 * list and the finish page, each reached through waitForPage. The answers end up in a supplier
 * configuration keyed by location id, an econtract registration naming the chosen product, and a
 * comparison record.
 */
package be.valretro.mobile.android.ui.fragment.aanbieders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.AppTest;
import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.settings.SettingsFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

public class AanbiedersQuestionsFragmentTest extends AppTest {

	@Test
	public void compareSuppliersChooseContractAndRegister() {
		loginAsDemo();
		String loc = String.valueOf(GlobalState.getServiceLocation().getId());
		answerUpToTheSuppliers();
		// The list is read from the fragment's mList field; it fills asynchronously, hence the
		// wait for three rows.
		RecyclerView suppliers = waitForPage(AanbiedersSupplierSelectFragment.class).mList;
		waitFor("suppliers", () -> suppliers.getAdapter().getItemCount() == 3);
		assertEquals("City Energy", ((TextView) row(suppliers, 1).findViewById(R.id.item_supplier_name)).getText().toString());
		clickItem(suppliers, 1);
		waitForPage(AanbiedersQuestionsFragment.class);
		answer(R.id.question_button);
		RecyclerView contracts = waitForPage(AanbiedersContractSelectFragment.class).mList;
		waitFor("contracts", () -> contracts.getAdapter().getItemCount() == 3);
		// The chosen product's label is kept so that the finish text can be checked for it.
		String product = ((TextView) row(contracts, 0).findViewById(R.id.item_contract_product)).getText().toString();
		clickItem(contracts, 0);
		waitForPage(AanbiedersQuestionsFragment.class);
		answer("Ann");
		answer("Peeters");
		answer("Main street");
		answer("12");
		answer(R.id.question_button);
		answer(R.id.question_button);
		answer("0470123456");
		answer(R.id.question_button);

		View finish = waitForPage(AanbiedersFinishFragment.class).getView();
		assertTrue(((TextView) finish.findViewById(R.id.install_text)).getText().toString().contains(product));
		finish.findViewById(R.id.install_next).performClick();
		// The finish button opens a confirmation dialog; confirming it leads back to settings with
		// the configuration stored.
		clickDialogButton(DialogInterface.BUTTON_POSITIVE);
		waitForPage(SettingsFragment.class);
		JsonObject configuration = server.store.get("supplier").get(loc);
		assertEquals("dualfuel_pack", configuration.get("energyType").getAsString());
		// Zip code 1000 and solar capacity 4 are the answers given in answerUpToTheSuppliers.
		assertEquals("1000", configuration.get("zipCode").getAsString());
		assertEquals("demo@example.com", configuration.get("email").getAsString());
		assertEquals(4, configuration.get("solarCapacity").getAsInt());
		JsonObject registration = server.store.get("econtract", Long.parseLong(loc)).values().iterator().next();
		assertEquals(configuration.get("productId").getAsString(), registration.get("product").getAsString());
		assertEquals(4, server.store.get("comparison", Long.parseLong(loc)).values().iterator().next().get("solarCapacity").getAsInt());
	}

	@Test
	public void aFailedSupplierRequestStopsTheSpinnerAndSaysSo() {
		loginAsDemo();
		// A supplier without types makes the server answer the supplier request with an error (500).
		server.store.get("suppliers").put("99", new JsonObject());
		answerUpToTheSuppliers();
		AanbiedersSupplierSelectFragment suppliers = waitForPage(AanbiedersSupplierSelectFragment.class);
		// The failure must show the error_request_failed toast, and the spinner must be stopped
		// rather than left refreshing.
		waitFor("the failure", () -> activity.getString(R.string.error_request_failed).equals(toast()));
		assertFalse(suppliers.swipeRefreshLayout.isRefreshing());
	}

	/**
	 * Opens settings, starts the conversation and answers every question before the supplier list:
	 * the second choice, zip code 1000, the ternary choice, solar capacity 4, then the plain
	 * continue button.
	 */
	private void answerUpToTheSuppliers() {
		activity.findViewById(R.id.menu_item_about).performClick();
		waitForPage(SettingsFragment.class).getView().findViewById(R.id.settings_aanbieders).performClick();
		waitForPage(AanbiedersQuestionsFragment.class);
		answer(R.id.question_button_second);
		answer("1000");
		answer(R.id.question_button_ternary);
		answer("4");
		answer(R.id.question_button);
	}
}
