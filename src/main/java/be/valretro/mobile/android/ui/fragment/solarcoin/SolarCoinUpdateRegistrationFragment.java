/*
 * Edits an existing SolarCoin registration. The form starts from the registration fetched for the
 * current service location. Submitting sends an update and, once the call emits, closes the page.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SolarCoins;

import rx.Observable;

public class SolarCoinUpdateRegistrationFragment extends SolarCoinFormFragment {

	public SolarCoinUpdateRegistrationFragment() {
		super("solarcoin/updateregistration", R.string.solarcoin_title);
	}

	public static SolarCoinUpdateRegistrationFragment newInstance() {
		return new SolarCoinUpdateRegistrationFragment();
	}

	@Override
	protected Observable<SolarCoins> getOriginalRegistration() {
		return getAPI().getSolarCoinRegistration(getServiceLocationId());
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	protected void submit(final SolarCoins registration) {
		// The page finishes with a null result after the update emits, so the caller learns only
		// that the edit completed and receives no data.
		getAPI().updateSolarCoinRegistration(getServiceLocationId(), registration).subscribe(v -> finishWithResult(null));
	}
}
