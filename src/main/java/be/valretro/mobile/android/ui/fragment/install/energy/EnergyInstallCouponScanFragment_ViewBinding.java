/*
 * Connects the scan fragment's fields and handlers to its layout views. The constructor looks up
 * each required view by id and assigns it. It attaches a text watcher that forwards to updateNext
 * and a debounced click listener that calls onClickedOK. unbind undoes each step. The listener
 * views are kept in fields so the same objects can be detached later.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.BarcodeView;

public class EnergyInstallCouponScanFragment_ViewBinding implements Unbinder {
  private EnergyInstallCouponScanFragment target;

  private View view2131755532;

  private TextWatcher view2131755532TextWatcher;

  private View view2131755533;

  @UiThread
  public EnergyInstallCouponScanFragment_ViewBinding(final EnergyInstallCouponScanFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the description string goes into that
    // error message.
    target.scanner = Utils.findRequiredViewAsType(source, R.id.walletScanner, "field 'scanner'", BarcodeView.class);
    view = Utils.findRequiredView(source, R.id.wallet_id, "field 'activationCode' and method 'updateNext'");
    target.activationCode = Utils.castView(view, R.id.wallet_id, "field 'activationCode'", EditText.class);
    // Kept together with its watcher so unbind can remove that exact listener.
    view2131755532 = view;
    view2131755532TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards; the other two callbacks do nothing.
        target.updateNext(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    ((TextView) view).addTextChangedListener(view2131755532TextWatcher);
    view = Utils.findRequiredView(source, R.id.wallet_ok, "field 'next' and method 'onClickedOK'");
    target.next = Utils.castView(view, R.id.wallet_ok, "field 'next'", Button.class);
    view2131755533 = view;
    // Debounced, so rapid repeat taps call onClickedOK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedOK();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyInstallCouponScanFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.scanner = null;
    target.activationCode = null;
    target.next = null;

    ((TextView) view2131755532).removeTextChangedListener(view2131755532TextWatcher);
    view2131755532TextWatcher = null;
    view2131755532 = null;
    // Detaches the click listener so the view no longer reaches the fragment.
    view2131755533.setOnClickListener(null);
    view2131755533 = null;
  }
}
