package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.ValretroHotspotNetworkList;

import rx.functions.Action1;

/**
 * Hands each emitted ValretroHotspotNetworkList to EnergyInstallSelectNetworkFragment. The target
 * must be that fragment type, or the cast fails.
 */
final class NetworkListAction implements Action1 {
    private final Object target;

    private final void invoke(ValretroHotspotNetworkList valretroHotspotNetworkList) {
        ((EnergyInstallSelectNetworkFragment) this.target)._be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSelectNetworkFragment_mthref_0(valretroHotspotNetworkList);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        this.invoke((ValretroHotspotNetworkList) object);
    }

    public NetworkListAction(Object object) {
        this.target = object;
    }
}
