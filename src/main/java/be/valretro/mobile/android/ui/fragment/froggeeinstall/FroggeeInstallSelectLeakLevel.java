/*
 * Wizard step for the leak level. A tap records the level and highlights it, and Next proceeds to
 * the save step once a level is chosen. The level is kept in state.leakLevel as the enum ordinal,
 * where a negative value means none has been chosen.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeLeakLevel;

public class FroggeeInstallSelectLeakLevel extends FroggeeInstallSelectFragment {

    private FroggeeInstallLeakLevelAdapter adapter;

    public FroggeeInstallSelectLeakLevel() {
        super("froggee/install/leak-level", R.string.gwm_gen_gwm_wizz_46, true);
    }

    public static FroggeeInstallSelectLeakLevel newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectLeakLevel fragment = new FroggeeInstallSelectLeakLevel();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    private void onItemSelected(FroggeeLeakLevel level) {
        pleaseSelect.setVisibility(View.GONE);
        adapter.setSelected(level);
        // Stored as an ordinal, so the second enum constant is saved as 1. onViewCreated reads it
        // back through values().
        state.leakLevel = level.ordinal();
    }

    @Override
    public void onClickedNext() {
        // No choice yet, so the prompt is shown and the step stays put.
        if (state.leakLevel < 0) {
            pleaseSelect.setVisibility(View.VISIBLE);
            return;
        }

        load(FroggeeInstallSave.newInstance(state));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        select.setAdapter(adapter = new FroggeeInstallLeakLevelAdapter(getMainActivity()));
        select.setOnItemClickListener((parent, view1, index, id) -> onItemSelected(FroggeeLeakLevel.values()[index]));
        // Restores the highlight when the step is shown again; the stored ordinal must be within
        // the enum's range.
        if (state.leakLevel >= 0) {
            adapter.setSelected(FroggeeLeakLevel.values()[state.leakLevel]);
        }
    }
}
