/*
 * Settings page for SolarCoin. When the view is created, it fetches the registration for the
 * service location and shows the linked wallet id, or a red "none" label, in the link-wallet row.
 * Its three click handlers are wired by the generated view binding. They open the wallet-linking
 * page for a result, open the registration editor, or ask the API to resend the mail and then show
 * an OK dialog.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SolarCoins;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class SolarCoinSettingsFragment extends PageFragment<Boolean> {

	@BindView(R.id.settings_link_wallet) CustomDualItem linkWallet;

	public SolarCoinSettingsFragment() {
		super("solarcoin/settings", R.string.solarcoin_title, R.layout.fragment_settings_solarcoin);
	}

	public static SolarCoinSettingsFragment newInstance() {
		return new SolarCoinSettingsFragment();
	}

	@OnClick(R.id.settings_link_wallet)
	void onClickLinkWallet() {
		loadForResult(SolarCoinLinkWalletFragment.newInstance()).subscribe();
	}

	@OnClick(R.id.settings_registration)
	void onClickRegistration() {
		load(SolarCoinUpdateRegistrationFragment.newInstance());
	}

	@OnClick(R.id.settings_resend_email)
	void onClickResendEmail() {
		// The dialog opens only after the resend call emits, so its message follows the request
		// rather than preceding it.
		getAPI().resendSolarCoinMail(getServiceLocationId()).subscribe(v -> dialogForResult(ConfirmationDialog.create(R.string.solarcoin_resend_email, R.string.solarcoin_resend_email_message, R.string.dialog_ok)).subscribe());
	}

	@Override
	public void onCreateView(final View view, final Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);
		getAPI().getSolarCoinRegistration(getServiceLocationId()).subscribe((SolarCoins registration) -> {
			// The fetch finishes asynchronously, and by then the view may be gone with linkWallet
			// unbound, so the row is touched only while the UI is loaded.
			if (!isUILoaded()) return;
			// A null id and an empty id both count as no linked wallet.
			if (registration.getWalletId() != null && !registration.getWalletId().isEmpty()) {
				linkWallet.setLabel(registration.getWalletId());
			} else {
				linkWallet.setLabel(getString(R.string.solarcoin_linked_wallet_none));
				// 0xFFFF0000 in ARGB is opaque red.
				linkWallet.setLabelColor(0xFFFF0000);
			}
		});
	}
}
