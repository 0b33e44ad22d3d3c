/*
 * Links a wallet id to the SolarCoin registration of the current service location. The id is typed
 * in or filled from a scanned QR code, which ScanBarcodeFragment delivers through onScanned. On OK
 * it fetches the registration, sets the wallet id and sends the update, finishing with a null
 * result once the update emits.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.widget.EditText;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SolarCoins;
import be.valretro.mobile.android.ui.fragment.ScanBarcodeFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Collection;
import java.util.EnumSet;

public class SolarCoinLinkWalletFragment extends ScanBarcodeFragment<Void> {

    @BindView(R.id.wallet_id)
    EditText walletId;

    @BindView(R.id.walletScanner)
    BarcodeView scanner;

    public SolarCoinLinkWalletFragment() {
        super("solarcoin/linkwallet", R.string.solarcoin_link_wallet_title, R.layout.fragment_solarcoin_link_wallet);
    }

    public static SolarCoinLinkWalletFragment newInstance() {
        return new SolarCoinLinkWalletFragment();
    }

    @Override
    protected Collection<BarcodeFormat> getFormats() {
        // The scanner decodes only QR codes.
        return EnumSet.of(BarcodeFormat.QR_CODE);
    }

    @Override
    protected BarcodeView getScanner() {
        return scanner;
    }

    @OnClick(R.id.wallet_ok)
    public void onClickedOK() {
        String id = walletId.getText().toString();
        // An empty id ignores the click, and no request is made.
        if (id.isEmpty()) return;
        getAPI().getSolarCoinRegistration(getServiceLocationId()).subscribe((SolarCoins solarcoins) -> {
            solarcoins.setWalletId(id);
            // The update is sent only after the fetch emits, so every other value goes back
            // exactly as fetched.
            getAPI().updateSolarCoinRegistration(getServiceLocationId(), solarcoins).subscribe(v -> finishWithResult(null));
        });
    }

    @Override
    protected void onScanned(String value) {
        walletId.setText(value);
    }
}
