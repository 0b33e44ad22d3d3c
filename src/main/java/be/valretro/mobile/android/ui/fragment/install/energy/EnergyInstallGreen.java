/*
 * Troubleshooting step for a green light that reuses the troubleshoot layout with its own text.
 * The primary button goes to the serial step and the secondary one to the checklist, and both pass
 * on the current install state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import be.valretro.mobile.android.R;

import butterknife.BindView;
import butterknife.OnClick;

public class EnergyInstallGreen extends EnergyInstallFragment {

    @BindView(R.id.install_text)
    TextView text;

    @BindView(R.id.install_primary)
    Button continueButton;

    public EnergyInstallGreen() {
        super("energy/green", R.string.energy_install_color_green, R.layout.fragment_install_troubleshoot);
    }

    public static EnergyInstallGreen newInstance(EnergyInstallState type) {
        EnergyInstallGreen energyInstallGreen = new EnergyInstallGreen();
        energyInstallGreen.setArguments(getArguments(type));
        return energyInstallGreen;
    }

    @OnClick(R.id.install_secondary)
    public void onClickedChecklist() {
        load(EnergyInstallChecklist.newInstance(state));
    }

    @OnClick(R.id.install_primary)
    public void onClickedContinue() {
        load(EnergyInstallSerialFragment.newInstance(state));
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);
        // Runs after super, so state and the bound views are ready; these labels replace whatever
        // the shared layout shows.
        continueButton.setText(R.string.energy_install_checkserial);
        text.setText(R.string.energy_install_connected);
    }
}
