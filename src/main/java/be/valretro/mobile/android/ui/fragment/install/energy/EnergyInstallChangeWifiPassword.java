package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.Context;

import be.valretro.mobile.android.GlobalState;

/**
 * Runs the hotspot steps again so the installed monitor can join Wi-Fi with a new password.
 */
public class EnergyInstallChangeWifiPassword extends EnergyInstallConnectFragment {

    public static EnergyInstallChangeWifiPassword newInstance(Context context, String serial) {
        EnergyInstallState state = new EnergyInstallState(context, GlobalState.getServiceLocation().getId(), null,
                EnergyInstallType.INSTALL_WIFI, GlobalState.getServiceLocationMetaInfo().getMonitorType());
        state.serial = serial;

        EnergyInstallChangeWifiPassword fragment = new EnergyInstallChangeWifiPassword();
        fragment.setArguments(getArguments(state));
        return fragment;
    }
}
