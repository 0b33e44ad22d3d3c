/*
 * Wizard step where the user picks the dial type. The step has no Next bar, so a tap both stores
 * the type in state.dials and moves on: to the reflector check for numeric dials, or to the
 * fastest-wheel step for any other type.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeDialsType;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallSelectDials extends FroggeeInstallSelectFragment {

    public FroggeeInstallSelectDials() {
        super("froggee/install/select-dials", R.string.gwm_gen_gwm_wizz_11, false);
    }

    public static FroggeeInstallSelectDials newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectDials fragment = new FroggeeInstallSelectDials();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    /**
     * Every type other than NUMERIC takes the fastest-wheel branch, so any new enum value would
     * land there too.
     */
    private void onSelected(FroggeeDialsType type) {
        state.dials = type;
        if (type == FroggeeDialsType.NUMERIC) {
            load(FroggeeInstallCheckReflectorFragment.newInstance(state));
        } else {
            load(FroggeeInstallFastestWheel.newInstance(state));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        select.setAdapter(new FroggeeSelectDialsAdapter(getContext()));
        // The row index is read as an enum ordinal, so the adapter rows must follow the order of
        // FroggeeDialsType.values().
        select.setOnItemClickListener((parent, view1, index, id) -> onSelected(FroggeeDialsType.values()[index]));
    }
}
