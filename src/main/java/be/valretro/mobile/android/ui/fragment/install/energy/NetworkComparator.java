package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.ValretroHotspotNetwork;

import java.util.Comparator;

/**
 * Orders ValretroHotspotNetwork entries with a static method of EnergyInstallSelectNetworkFragment.
 * It holds no state, and any other element type throws ClassCastException.
 */
final class NetworkComparator implements Comparator {
    private final int invoke(ValretroHotspotNetwork valretroHotspotNetwork, ValretroHotspotNetwork valretroHotspotNetwork2) {
        return EnergyInstallSelectNetworkFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSelectNetworkFragment_lambda$3(valretroHotspotNetwork, valretroHotspotNetwork2);
    }

    @Override // java.util.Comparator
    public final int compare(Object object, Object other) {
        return this.invoke((ValretroHotspotNetwork) object, (ValretroHotspotNetwork) other);
    }

    public NetworkComparator() {}
}
