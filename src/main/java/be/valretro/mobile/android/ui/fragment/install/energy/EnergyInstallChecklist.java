/*
 * Shows a checklist page of the energy install flow, with the install state carried in its
 * arguments; pressing continue opens the connect page for that same state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

/**
 * The points to check before connecting the monitor to the Wi-Fi again.
 */
public class EnergyInstallChecklist extends EnergyInstallTroubleshoot2 {

    public EnergyInstallChecklist() {
        super("energy/checklist", R.string.energy_install_checklist_title, R.string.energy_install_checklist, R.string.energy_install_continue);
    }

    public static EnergyInstallChecklist newInstance(EnergyInstallState state) {
        EnergyInstallChecklist fragment = new EnergyInstallChecklist();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    @Override
    public void onClickedNext() {
        // The same state object is passed on, so the connect page keeps everything gathered before
        // the checklist.
        load(EnergyInstallConnectFragment.newInstance(state));
    }
}
