/*
 * Wizard step for choosing water or gas. With no Next bar, a tap stores the FroggeeInstallType in
 * state.type and at once loads the gas run step for GAS, or the water run step for any other type.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

public class FroggeeInstallSelectWaterGas extends FroggeeInstallSelectFragment {

    public FroggeeInstallSelectWaterGas() {
        super("froggee/install/select-watergas", R.string.gwm_gen_gwm_wizz_10, false);
    }

    public static FroggeeInstallSelectWaterGas newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectWaterGas fragment = new FroggeeInstallSelectWaterGas();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    private void onSelected(FroggeeInstallType type) {
        state.type = type;
        if (type == FroggeeInstallType.GAS) {
            load(FroggeeInstallRunGas.newInstance(state));
        } else {
            load(FroggeeInstallRunWater.newInstance(state));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        select.setAdapter(new FroggeeSelectTypeAdapter(getContext()));
        // The tapped row index is read as an ordinal of FroggeeInstallType, so the adapter rows
        // must follow the enum's order.
        select.setOnItemClickListener((parent, view1, index, id) -> onSelected(FroggeeInstallType.values()[index]));
    }
}
