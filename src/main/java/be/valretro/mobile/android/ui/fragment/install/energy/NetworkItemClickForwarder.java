/*
 * Item-click listener for an AdapterView that forwards all four arguments unchanged to a handler
 * on EnergyInstallSelectNetworkFragment.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.view.View;
import android.widget.AdapterView;

final class NetworkItemClickForwarder implements AdapterView.OnItemClickListener {
    private final Object target;

    private final void invoke(AdapterView adapterView, View view, int n, long l) {
        ((EnergyInstallSelectNetworkFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSelectNetworkFragment_lambda$1(adapterView, view, n, l);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        this.invoke(adapterView, view, n, l);
    }

    /**
     * The fragment is stored untyped; a wrong type surfaces as ClassCastException on the first
     * click.
     */
    public NetworkItemClickForwarder(Object object) {
        this.target = object;
    }
}
