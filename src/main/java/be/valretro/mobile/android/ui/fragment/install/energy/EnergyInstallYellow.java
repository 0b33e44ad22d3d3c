/*
 * Troubleshooting step for the yellow color that shows a Wi-Fi reconnecting message. Its continue
 * button loads the connect step with the same state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

public class EnergyInstallYellow extends EnergyInstallTroubleshoot2
{
    public EnergyInstallYellow()
    {
        super("energy/yellow", R.string.energy_install_color_yellow, R.string.energy_install_color_reconnecting_wifi, R.string.energy_install_continue);
    }

    /**
     * Factory used instead of the constructor so that the state is attached to the fragment as its
     * arguments.
     */
    public static EnergyInstallYellow newInstance(EnergyInstallState state)
    {
        final EnergyInstallYellow fragment = new EnergyInstallYellow();

        fragment.setArguments(getArguments(state));

        return fragment;
    }

    @Override
    public void onClickedNext()
    {
        load(EnergyInstallConnectFragment.newInstance(state));
    }
}
