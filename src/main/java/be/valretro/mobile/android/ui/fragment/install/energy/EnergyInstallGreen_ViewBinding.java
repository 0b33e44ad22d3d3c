/*
 * Links EnergyInstallGreen's button and text fields to views in the given root view. Debounced
 * clicks on install_primary go to onClickedContinue, and those on install_secondary go to
 * onClickedChecklist. install_secondary is kept only for its listener and has no field in the
 * fragment. unbind nulls the fields, removes both listeners, and throws if it is called a second
 * time.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyInstallGreen_ViewBinding implements Unbinder {
    private EnergyInstallGreen target;

    private View view2131755542;
    private View view2131755541;

    @UiThread
    public EnergyInstallGreen_ViewBinding(final EnergyInstallGreen target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.install_primary, "field 'continueButton' and method 'onClickedContinue'");
        // castView checks that the found view is a Button before it is stored in continueButton.
        target.continueButton = Utils.castView(view, R.id.install_primary, "field 'continueButton'", Button.class);
        view2131755542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedContinue();
            }
        });
        target.text = Utils.findRequiredViewAsType(source, R.id.install_text, "field 'text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.install_secondary, "method 'onClickedChecklist'");
        view2131755541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedChecklist();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallGreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueButton = null;
        target.text = null;

        // Both listeners are removed after target is cleared, so the views no longer call back
        // into the fragment.
        view2131755542.setOnClickListener(null);
        view2131755542 = null;
        view2131755541.setOnClickListener(null);
        view2131755541 = null;
    }
}
