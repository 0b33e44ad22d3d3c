/*
 * Closes the install flow. The InstallQuestions given to newInstance travel in the fragment's
 * arguments under the key questions, and pressing OK hands them back as the flow's result.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.os.Bundle;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.InstallQuestions;
import be.valretro.mobile.android.ui.fragment.PictureFragment;

/**
 * Last page of the install flow; it closes the flow with the install answers.
 */
public class EnergyInstallCompletedFragment extends PictureFragment<InstallQuestions> {

    public EnergyInstallCompletedFragment() {
        super("energy/install/completed", R.string.gwm_gen_Install_Valretro, R.string.energy_install_completed, R.string.ok, R.drawable.img_plantatree);
    }

    public static EnergyInstallCompletedFragment newInstance(InstallQuestions questions) {
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so the answers survive when the system
        // recreates the fragment from its saved arguments.
        args.putParcelable("questions", questions);

        EnergyInstallCompletedFragment fragment = new EnergyInstallCompletedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickedNext() {
        finishWithResult(getArguments().getParcelable("questions"));
    }
}
