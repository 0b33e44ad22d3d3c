/*
 * Wizard step for choosing the meter's unit and, for magnetic installs, the pulse count. A tap in
 * the RecyclerView stores the unit in state.unit and highlights it. Next requires a unit, parses
 * the pulse field into state.pulses, then branches on whether this is a reinstall and on the
 * service location check. Unlike the list-based steps, it binds its own views and uses its own
 * layout.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallState;

import butterknife.BindView;
import butterknife.OnClick;

public class FroggeeInstallSelectUnitFragment extends FroggeeInstallFragment {

    @BindView(R.id.install_bottom)
    View bottom;
    @BindView(R.id.install_please_select)
    View pleaseSelect;

    @BindView(R.id.install_select_input)
    RecyclerView select;
    @BindView(R.id.install_image)
    ImageView image;

    /**
     * This label and the pulse field are shown only when state.useMagnetic is set.
     */
    @BindView(R.id.install_pulse_label)
    View pulsesLabel;

    @BindView(R.id.install_pulse_input)
    CustomEditItem pulses;

    @BindView(R.id.install_text)
    TextView text;

    private FroggeeSelectUnitAdapter adapter;

    public FroggeeInstallSelectUnitFragment() {
        super("froggee/install/select-unit", R.layout.fragment_install_select_unit);
    }

    public static FroggeeInstallSelectUnitFragment newInstance(FroggeeInstallState state) {
        FroggeeInstallSelectUnitFragment fragment = new FroggeeInstallSelectUnitFragment();
        fragment.setArguments(getArguments(state));
        return fragment;
    }

    /**
     * Hides the prompt left by an earlier Next pressed without a choice.
     */
    private void onItemSelected(SensorChannelUnit unit) {
        pleaseSelect.setVisibility(View.GONE);
        adapter.setSelected(unit);
        state.unit = unit;
    }

    @OnClick(R.id.install_next)
    public void onClickedNext() {
        // No unit picked: show the prompt and stay. The pulse field is not read in this case.
        if (state.unit == null) {
            pleaseSelect.setVisibility(View.VISIBLE);
            return;
        }

        // The pulse count is parsed even when its field is hidden. The field is prefilled from
        // state.pulses, so the default always parses. Text that is not an integer keeps the user
        // on this step and shows a prompt.
        try {
            state.pulses = Integer.parseInt(pulses.getLabel());
        } catch (NumberFormatException ignored) {
            pulses.requestFocus();
            Toast.makeText(getContext(), R.string.rates_number_format_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // A reinstall skips the consumption info. The leak-level step follows only when the
        // service location has a Valretro; otherwise the wizard saves directly.
        if (state.isInputReinstall) {
            if (getServiceLocation().hasValretro()) {
                load(FroggeeInstallSelectLeakLevel.newInstance(state));
            } else {
                load(FroggeeInstallSave.newInstance(state));
            }
        } else {
            // A first install always goes to the consumption info step, whatever the pulse count
            // or service location.
            load(FroggeeInstallInfoConsumptionFragment.newInstance(state));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The question is set here because this fragment does not extend the list-based base that
        // sets it from a constructor argument.
        text.setText(R.string.gwm_gen_What_is_the_unit);

        // The adapter reports taps through this callback, because RecyclerView has no item click
        // listener of its own.
        select.setAdapter(adapter = new FroggeeSelectUnitAdapter(getContext(), unit -> onItemSelected(unit)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        select.setLayoutManager(layoutManager);
        select.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        // The divider follows the layout manager's orientation, which is vertical by default, and
        // uses the app's divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        select.addItemDecoration(dividerItemDecoration);

        pulsesLabel.setVisibility(state.useMagnetic ? View.VISIBLE : View.GONE);
        pulses.setVisibility(state.useMagnetic ? View.VISIBLE : View.GONE);
        // Prefilled from state, so the field parses on Next even when it is hidden, and a
        // returning user sees the last value.
        pulses.setLabel(Integer.toString(state.pulses));
        pulses.setInputToDecimals();

        // Restores the earlier unit choice when the step is shown again.
        if (state.unit != null) {
            adapter.setSelected(state.unit);
        }
    }
}
