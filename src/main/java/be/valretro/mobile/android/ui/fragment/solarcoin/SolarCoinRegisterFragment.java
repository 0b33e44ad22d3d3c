/*
 * Registers a new SolarCoin account for the current service location. The form starts with no
 * prior registration, and a successful register call opens the confirmation page.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SolarCoins;

import rx.Observable;

public class SolarCoinRegisterFragment extends SolarCoinFormFragment {

	public SolarCoinRegisterFragment() {
		super("solarcoin/register", R.string.solarcoin_register_title);
	}

	public static SolarCoinRegisterFragment newInstance() {
		return new SolarCoinRegisterFragment();
	}

	@Override
	protected Observable<SolarCoins> getOriginalRegistration() {
		// Null stands for no existing registration, whereas the update page fetches the stored one
		// from the API.
		return Observable.just(null);
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	protected void submit(final SolarCoins registration) {
		// The confirmation page is loaded inside the subscriber, so it opens only after the
		// register call emits.
		getAPI().registerSolarCoin(getServiceLocationId(), registration).subscribe(v -> load(SolarCoinConfirmationFragment.newInstance()));
	}
}
