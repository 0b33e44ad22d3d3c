/*
 * A wizard step that lists every install type as a check list. Tapping a row hides the
 * please-select hint, moves the check mark and writes the type into the shared state. Next always
 * continues to unit selection, whatever was chosen.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

import lombok.val;

public class FroggeeInstallUpdateWaterGas extends FroggeeInstallSelectFragment {
    /**
     * Created in onViewCreated and null before that, so onItemSelected depends on the view already
     * existing.
     */
    private FroggeeUpdateTypeAdapter adapter;

    public FroggeeInstallUpdateWaterGas() {
        super("froggee/install/update-watergas", R.string.gwm_gen_gwm_wizz_10, true);
    }

    public static FroggeeInstallUpdateWaterGas newInstance(FroggeeInstallState state) {
        val fragment = new FroggeeInstallUpdateWaterGas();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    private void onItemSelected(FroggeeInstallType type) {
        pleaseSelect.setVisibility(View.GONE);
        adapter.setSelected(type);
        state.type = type;
    }

    @Override
    public void onClickedNext() {
        load(FroggeeInstallSelectUnitFragment.newInstance(state));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup adapter
        select.setAdapter(adapter = new FroggeeUpdateTypeAdapter(getContext()));
        // The position maps straight to an enum constant because the adapter was built from
        // FroggeeInstallType.values() in the same order.
        select.setOnItemClickListener((parent, view1, position, id) -> onItemSelected(FroggeeInstallType.values()[position]));
        // Restores the check mark when returning to this step; with a null state.type no row is
        // checked, and the hint stays visible because only onItemSelected hides it.
        adapter.setSelected(state.type);
    }
}
