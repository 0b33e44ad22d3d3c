/*
 * Wizard step that asks how many decimals the reading has. A tapped list position is stored in
 * state.decimals and highlighted by the adapter. Next moves on to the unit step only once a value
 * of zero or more is set; otherwise it shows a prompt.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.view.View;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

public class FroggeeInstallSelectDecimalsFragment extends FroggeeInstallSelectFragment {

    private FroggeeSelectDecimalsAdapter adapter;

    public FroggeeInstallSelectDecimalsFragment() {
        super("froggee/install/select-decimals", R.string.gwm_gen_How_many_decimals_are_there, true);
    }

    public static FroggeeInstallSelectDecimalsFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectDecimalsFragment fragment = new FroggeeInstallSelectDecimalsFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    /**
     * The list position is the decimal count itself, so tapping the third row stores 2. Hiding the
     * prompt here clears the warning left by an earlier Next pressed without a choice.
     */
    private void onItemSelected(int index) {
        pleaseSelect.setVisibility(View.GONE);
        adapter.setSelected(index);
        state.decimals = index;
    }

    @Override
    public void onClickedNext() {
        // A negative value means no row has been picked yet, so the prompt is shown and the step
        // stays put.
        if (state.decimals < 0) {
            pleaseSelect.setVisibility(View.VISIBLE);
            return;
        }

        load(FroggeeInstallSelectUnitFragment.newInstance(state));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        image.setVisibility(View.VISIBLE);
        image.setImageResource(R.drawable.img_list_numeric2);

        select.setAdapter(adapter = new FroggeeSelectDecimalsAdapter(getMainActivity()));
        select.setOnItemClickListener((parent, view1, index, id) -> onItemSelected(index));
        // Restores the earlier highlight when the step is shown again with a choice already in
        // state.
        if (state.decimals >= 0) {
            adapter.setSelected(state.decimals);
        }
    }
}
