/*
 * Wizard step for choosing the input. A row tap stores the matching FroggeeInput in state.input
 * and moves straight on to the water/gas choice, since the step hides its Next bar.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallSelectInput extends FroggeeInstallSelectFragment {

    public FroggeeInstallSelectInput() {
        super("froggee/install/select-input", R.string.gwm_gen_gwm_wizz_9, false);
    }

    public static FroggeeInstallSelectInput newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectInput fragment = new FroggeeInstallSelectInput();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    private void onSelected(FroggeeInput input) {
        state.input = input;
        load(FroggeeInstallSelectWaterGas.newInstance(state));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        select.setAdapter(new FroggeeSelectInputAdapter(getContext()));
        // The row index is read as an enum ordinal, so the row order in the adapter must match
        // FroggeeInput.values().
        select.setOnItemClickListener((parent, view1, index, id) -> onSelected(FroggeeInput.values()[index]));
    }
}
