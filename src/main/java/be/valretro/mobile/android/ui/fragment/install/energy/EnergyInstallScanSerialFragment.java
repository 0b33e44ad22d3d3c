/*
 * Scanner screen that reads a DATA_MATRIX barcode, copies the first run of ten digits into an
 * editable field, and hands the field's text back to its caller when OK is pressed. Scans only
 * fill the field, so the user can check or edit the value before finishWithResult returns it.
 * EnergyInstallSerialFragment receives that string through loadForResult.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.widget.EditText;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.ui.fragment.ScanBarcodeFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Collection;
import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnergyInstallScanSerialFragment extends ScanBarcodeFragment<String> {
    /**
     * find() takes the first ten consecutive digits anywhere in the scan, so "SN12345678901X"
     * yields "1234567890"; a scan with no such run leaves the field unchanged.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{10}");

    @BindView(R.id.walletScanner)
    BarcodeView scanner;
    @BindView(R.id.wallet_id)
    EditText serial;

    public EnergyInstallScanSerialFragment() {
        super("energy/scanserial", R.string.energy_install_scan_title, R.layout.fragment_install_scan_barcode);
    }

    public static EnergyInstallScanSerialFragment newInstance() {

        return new EnergyInstallScanSerialFragment();
    }

    @Override
    protected Collection<BarcodeFormat> getFormats() {
        return EnumSet.of(BarcodeFormat.DATA_MATRIX);
    }

    @Override
    protected BarcodeView getScanner() {
        return scanner;
    }

    @Override
    public boolean needsServiceLocation() {
        return false;
    }

    @OnClick(R.id.wallet_ok)
    public void onClickedOK() {
        KeyboardHelper.hideKeyboard(getContext(), serial);
        finishWithResult(serial.getText().toString());
    }

    @Override
    protected void onScanned(String data) {
        // When isUILoaded reports false the scan is dropped without touching serial.
        if (!isUILoaded()) {
            return;
        }

        Matcher matcher = PATTERN.matcher(data);

        if (matcher.find()) {
            this.serial.setText(matcher.group());
        }
    }
}
