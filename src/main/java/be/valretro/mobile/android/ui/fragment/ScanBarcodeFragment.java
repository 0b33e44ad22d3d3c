/*
 * Abstract page that runs a continuous barcode scanner in the subclass's BarcodeView, decoding
 * only the formats from getFormats with the UTF-8 character set and passing each decoded text to
 * onScanned. Scanning starts in onResume only after the camera permission is granted and the view
 * is bound, and it is paused in onPause. Once the permission is refused, later resumes no longer
 * ask for it.
 */
package be.valretro.mobile.android.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ScanBarcodeFragment<T> extends PageFragment<T> {
	private boolean permissionRejected = false;
	private boolean isScannerEnabled = false;
	protected abstract Collection<BarcodeFormat> getFormats();

	protected abstract BarcodeView getScanner();

	public ScanBarcodeFragment(String location, int title, @LayoutRes int layout) {
		super(location, title, layout);
	}
	protected abstract void onScanned(String barcode);

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(getFormats(), Collections.emptyMap(), "UTF-8");

		BarcodeView scanner = getScanner();
		scanner.setDecoderFactory(decoderFactory);
		// Decoding is continuous, so onScanned can be called again for the same code until the
		// scanner is paused.
		scanner.decodeContinuous(new BarcodeCallback() {
			@Override
			public void barcodeResult(BarcodeResult barcodeResult) {
				onScanned(barcodeResult.getText());
			}

			@Override
			public void possibleResultPoints(List<ResultPoint> list) {

			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();

		// The flag makes sure pause runs only if resume had enabled the scanner.
		if(isScannerEnabled) {
			isScannerEnabled = false;
			getScanner().pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if(permissionRejected)
			return;

		getMainActivity().requestPermission(Manifest.permission.CAMERA).subscribe(accepted -> {
			// A null answer leaves both flags unchanged.
			if(accepted == null)
				return;
			if(accepted && isUILoaded()) {
				isScannerEnabled = true;
				getScanner().resume();
			}
			if(!accepted)
				permissionRejected = true;
		});
	}
}
