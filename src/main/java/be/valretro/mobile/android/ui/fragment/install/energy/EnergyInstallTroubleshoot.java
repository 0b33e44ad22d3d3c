/*
 * Base for troubleshooting steps that share one two-button layout. The secondary button loads the
 * checklist step and the primary button loads the connect step, each built from this step's
 * current state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.R;

import butterknife.OnClick;

public abstract class EnergyInstallTroubleshoot extends EnergyInstallFragment
{
    public EnergyInstallTroubleshoot(String path, int titleRes)
    {
        super(path, titleRes, R.layout.fragment_install_troubleshoot);
    }

    @OnClick(R.id.install_secondary)
    public void onClickedChecklist()
    {
        load(EnergyInstallChecklist.newInstance(this.state));
    }

    @OnClick(R.id.install_primary)
    public void onClickedContinue()
    {
        load(EnergyInstallConnectFragment.newInstance(this.state));
    }
}
