/*
 * Lets the user scan a QR code or type an activation code and returns that text as this screen's
 * result. A scanned value fills the field. The OK button is enabled only while there is text, kept
 * in sync through the text watcher. A tap hides the keyboard and finishes with the field's current
 * text.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.ui.fragment.ScanBarcodeFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Collection;
import java.util.EnumSet;

public class EnergyInstallCouponScanFragment extends ScanBarcodeFragment<String> {

    @BindView(R.id.wallet_ok) Button next;
    @BindView(R.id.wallet_id) EditText activationCode;

    @BindView(R.id.walletScanner) BarcodeView scanner;

    @Override
    protected Collection<BarcodeFormat> getFormats() {
        // Only QR codes are decoded by the scanner.
        return EnumSet.of(BarcodeFormat.QR_CODE);
    }

    @Override
    public boolean needsServiceLocation() {
        return false;
    }

    public EnergyInstallCouponScanFragment() {
        super("energy/scanserial", R.string.energy_install_coupon_scan_title, R.layout.fragment_install_scan_barcode);
    }

    public static EnergyInstallCouponScanFragment newInstance() {
        return new EnergyInstallCouponScanFragment();
    }

    @OnClick(R.id.wallet_ok)
    public void onClickedOK() {
        // An empty field never produces a result, even if the button is still enabled.
        if (activationCode.getText().toString().isEmpty()) {
            return;
        }

        KeyboardHelper.hideKeyboard(getContext(), activationCode);

        finishWithResult(activationCode.getText().toString());
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Sets the first button state from any text the field already holds.
        next.setEnabled(!activationCode.getText().toString().isEmpty());
    }

    @Override
    protected void onScanned(String result) {
        if (!isUILoaded()) {
            return;
        }

        // A non-empty result replaces the field text, which also runs updateNext through the text
        // watcher.
        if (!result.isEmpty()) {
            activationCode.setText(result);
        }
        next.setEnabled(!result.isEmpty());
    }

    @OnTextChanged(R.id.wallet_id)
    public void updateNext(CharSequence s, int start, int before, int count) {
        // Called by the binding's text watcher on every change to the activation code field.
        next.setEnabled(s.length() != 0);
    }

    @Override
    protected BarcodeView getScanner() {
        return scanner;
    }
}
