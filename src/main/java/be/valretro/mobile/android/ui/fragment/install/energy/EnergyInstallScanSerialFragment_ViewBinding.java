/*
 * Binds EnergyInstallScanSerialFragment's scanner and serial fields to the walletScanner and
 * wallet_id views and routes taps on wallet_ok to onClickedOK. unbind reverses all three and may
 * run only once. The constructor needs all three ids in the layout, because the findRequired
 * lookups fail when one is missing.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Butterknife class which binds the fragment.
 */
public class EnergyInstallScanSerialFragment_ViewBinding implements Unbinder {
    private EnergyInstallScanSerialFragment target;

    private View okButtonView;

    @UiThread
    public EnergyInstallScanSerialFragment_ViewBinding(final EnergyInstallScanSerialFragment target, View source) {
        this.target = target;

        target.serial = Utils.findRequiredViewAsType(source, R.id.wallet_id, "field 'serial'", EditText.class);
        target.scanner = Utils.findRequiredViewAsType(source, R.id.walletScanner, "field 'scanner'", BarcodeView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.wallet_ok, "method 'onClickedOK'");
        okButtonView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not return the result twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedOK();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallScanSerialFragment target = this.target;
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.serial = null;
        target.scanner = null;

        // Clearing the listener stops a button that outlives the binding from calling back into
        // the fragment.
        okButtonView.setOnClickListener(null);
        okButtonView = null;
    }
}
