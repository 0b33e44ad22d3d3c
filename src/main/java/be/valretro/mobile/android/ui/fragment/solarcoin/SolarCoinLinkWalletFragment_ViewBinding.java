/*
 * Binds SolarCoinLinkWalletFragment's walletId text field and walletScanner BarcodeView, and
 * routes the wallet_ok click to onClickedOK through a debounced listener. The OK view is held here
 * only so unbind can detach its listener.
 */
package be.valretro.mobile.android.ui.fragment.solarcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;

public class SolarCoinLinkWalletFragment_ViewBinding implements Unbinder {
  private SolarCoinLinkWalletFragment target;

  private View okView;

  @UiThread
  public SolarCoinLinkWalletFragment_ViewBinding(final SolarCoinLinkWalletFragment target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view is of another type, so once binding
    // succeeds getScanner returns a real scanner.
    target.walletId = Utils.findRequiredViewAsType(source, R.id.wallet_id, "field 'walletId'", EditText.class);
    target.scanner = Utils.findRequiredViewAsType(source, R.id.walletScanner, "field 'scanner'", BarcodeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wallet_ok, "method 'onClickedOK'");
    okView = view;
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
    SolarCoinLinkWalletFragment target = this.target;
    // Calling unbind again throws. The first call clears the fragment's fields and the OK
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletId = null;
    target.scanner = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
