/*
 * Links the password fragment's fields to views found in the given root view, and routes clicks on
 * the next view to onClickedNext through a debouncing listener. unbind clears those fields and the
 * listener and can succeed only once. A second call throws IllegalStateException because target is
 * already null.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnergyInstallEnterPasswordFragment_ViewBinding implements Unbinder {
    private EnergyInstallEnterPasswordFragment target;

    private View view2131755390;

    @UiThread
    public EnergyInstallEnterPasswordFragment_ViewBinding(final EnergyInstallEnterPasswordFragment target,
                                                          View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain install_next,
        // network_name and network_password.
        view = Utils.findRequiredView(source, R.id.install_next, "field 'next' and method 'onClickedNext'");
        target.next = view;
        view2131755390 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedNext();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'name'", CustomDualItem.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.network_password, "field 'password'", CustomEditItem.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallEnterPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.next = null;
        target.name = null;
        target.password = null;

        // The view is kept in view2131755390 so that its click listener can be removed here, after
        // target has been released.
        view2131755390.setOnClickListener(null);
        view2131755390 = null;
    }
}
