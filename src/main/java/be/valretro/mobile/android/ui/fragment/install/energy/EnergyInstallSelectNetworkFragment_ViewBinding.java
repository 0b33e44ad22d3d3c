/*
 * Binds EnergyInstallSelectNetworkFragment's loading and networks fields to the install_loading
 * and install_select_network views, and sets them to null again on unbind. No listeners are
 * attached here; the fragment sets the item click listener itself.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import be.valretro.mobile.android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife class which binds the fragment.
 */
public class EnergyInstallSelectNetworkFragment_ViewBinding implements Unbinder {
    private EnergyInstallSelectNetworkFragment target;

    @UiThread
    public EnergyInstallSelectNetworkFragment_ViewBinding(EnergyInstallSelectNetworkFragment target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredView(source, R.id.install_loading, "field 'loading'");
        target.networks = Utils.findRequiredViewAsType(source, R.id.install_select_network, "field 'networks'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyInstallSelectNetworkFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null)  {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.loading = null;
        target.networks = null;
    }
}
