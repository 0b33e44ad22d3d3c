/*
 * Shows the service location's controllable nodes in a list, along with a switch-all-off item and
 * a vacation-mode switch. Those two views are made visible only once a loaded home control
 * contains at least one node. refresh fetches the home control on view creation and on every
 * resume, and the loading flag keeps requests from overlapping. The result feeds both the adapter
 * and the vacation switch. Tapping a node opens its detail page for editing. The add menu item
 * builds an unsaved node with a numbered label and opens the type choice.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.IntentHelper;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.HomeControl;
import be.valretro.mobile.android.model.VacationMode;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.adapters.ControllableNodesAdapter;
import be.valretro.mobile.android.ui.fragment.controllablenode.plug.PlugRepairStartFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

public class ControllableNodesFragment extends PageFragment<Void>
{
    @BindView(R.id.fragment_controllable_nodes_switch_all)
    CustomItem mSwitchAllOff;

    @BindView(R.id.fragment_controllable_nodes)
    ListView mControllableNodesList;

    @BindView(R.id.fragment_controllable_nodes_vacation_mode)
    CustomSwitchItem mVacationMode;

    /**
     * True while a getHomeControl request is pending. It is cleared either by the result handler
     * or by the error hook in refresh.
     */
    private boolean loading = false;

    private ControllableNodesAdapter mControllableNodesAdapter;

    /**
     * Holds the last home control received and is null before the first load. Vacation-mode
     * changes are ignored while it is null.
     */
    private HomeControl mHomeControl;

    public ControllableNodesFragment()
    {
        super(1, "plugs", R.string.menu_switches, R.layout.fragment_controllable_nodes);
    }

    public static ControllableNodesFragment newInstance()
    {
        return new ControllableNodesFragment();
    }

    @Override
    public int getOptionsMenu()
    {
        return R.menu.menu_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mControllableNodesAdapter = new ControllableNodesAdapter(this);
    }

    @Override
    public void onCreateView(final View v, Bundle savedInstanceState)
    {
        super.onCreateView(v, savedInstanceState);

        // refresh runs here and again from onResume. The loading flag drops any call made while a
        // request is still pending.
        refresh();

        mSwitchAllOff.setRightIcon(R.drawable.icn_menu_about);
        mSwitchAllOff.setRightIconItemClickListener(this::onSwitchAllOffInfoIconClick);

        // Toggling the switch goes through onVacationModeChecked, while a click on the item itself
        // only shows the info dialog.
        mVacationMode.setOnCheckedChangeListener(this::onVacationModeCheckedChanged);

        mControllableNodesList.setAdapter(mControllableNodesAdapter);
        setHasOptionsMenu(true);
    }

    void onSwitchAllOffInfoIconClick(View v)
    {
        onSwitchAllOffInfoClicked();
    }

    void onVacationModeCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        onVacationModeChecked(isChecked);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refresh();
    }

    // listener

    @OnClick(R.id.fragment_controllable_nodes_switch_all)
    public void onSwitchesAll()
    {
        // immediately switch all off
        getAPI().setAllOff(getServiceLocationId()).subscribe();

        // immediately update the UI
        mControllableNodesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fragment_controllable_nodes_vacation_mode)
    public void onVacationMode()
    {
        onVacationModeInfoClicked();
    }

    @OnClick(R.id.fragment_controllable_nodes_buy)
    public void onClickBuy()
    {
        startActivity(IntentHelper.getIntentForBuy(getActivity()));
    }

    @OnClick(R.id.fragment_controllable_nodes_repair)
    public void onRepairClick()
    {
        load(PlugRepairStartFragment.newInstance());
    }

    @OnItemClick(R.id.fragment_controllable_nodes)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped row's node from the adapter is opened in edit mode.
        load(ControllableNodeDetailFragment.newInstanceForEdit(mControllableNodesAdapter.getItem(position)));
    }

    private void onSwitchAllOffInfoClicked()
    {
        showAlertDialogWithTitleAndMessage(R.string.controllable_node_switch_all_off_info_title, R.string.controllable_node_switch_all_off_info_message);
    }

    private void refresh()
    {
        if (!loading) {
            loading = true;
            // doOnError resets the flag so a failed request does not block later refreshes. On
            // success, onReceivedHomeControl resets it.
            getAPI().getHomeControl(getServiceLocationId()).doOnError(throwable -> loading = false).subscribe(this::onHomeControlReceived);
        }
    }

    void onHomeControlReceived(HomeControl homeControl)
    {
        onReceivedHomeControl(homeControl);
    }

    private void onReceivedHomeControl(HomeControl homeControl)
    {
        mHomeControl = homeControl;

        if (mHomeControl != null) {

            // The adapter receives the node list even when it is empty. The extra views are shown
            // only when at least one node exists.
            mControllableNodesAdapter.setControllableNodes(homeControl.getControllableNodes());

            // show controllable node ui components only if controllable nodes exist in a service location
            if (mHomeControl.getControllableNodes().size() > 0) {
                // These calls are posted with runOnUiThread, so the views are touched on the UI
                // thread whatever thread delivers the result.
                runOnUiThread(this::showSwitchAllOffView);
                runOnUiThread(this::showVacationModeView);
                runOnUiThread(this::updateVacationModeView);
            }
        }
        // The flag is cleared even when homeControl is null, so the next refresh can start a
        // request.
        loading = false;
    }

    void showSwitchAllOffView()
    {
        mSwitchAllOff.setVisibility(View.VISIBLE);
    }

    void showVacationModeView()
    {
        mVacationMode.setVisibility(View.VISIBLE);
    }

    void updateVacationModeView()
    {
        updateVacationMode();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.menu_add:
                final ControllableNode controllableNode = new ControllableNode();
                // The label number is one past the current list size: with 3 nodes in the adapter
                // the format argument is "4". The node has no id at this point.
                controllableNode.setLabel(getString(R.string.controllable_node_new,
                        Integer.toString(mControllableNodesAdapter.getCount() + 1)));
                load(ControllableNodeTypeFragment.newInstance(controllableNode));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void onVacationModeChecked(boolean checked)
    {
        if (mHomeControl == null) {
            return;
        }

        // Checked maps to HOLIDAY and unchecked to NORMAL.
        final VacationMode vacationMode = checked ? VacationMode.HOLIDAY : VacationMode.NORMAL;
        getAPI().setVacationMode(getServiceLocationId(), vacationMode)
                .subscribe(v -> {
                    // The local mode changes only after the API call succeeds, and then the switch
                    // is resynced from it.
                    mHomeControl.setMode(vacationMode.getValue());
                    updateVacationMode();
                });
    }

    private void onVacationModeInfoClicked()
    {
        showAlertDialogWithTitleAndMessage(
                R.string.controllable_node_vacation_mode_info_title,
                R.string.controllable_node_vacation_mode_info_message);
    }

    private void showAlertDialogWithTitleAndMessage(int title, int message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(R.drawable.ic_launcher);
        // The positive button uses a handler that does nothing, so OK just closes the dialog.
        builder.setPositiveButton(R.string.ok, ControllableNodesFragment::onDialogButtonClicked);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    static void onDialogButtonClicked(DialogInterface dialog, int which)
    {
        // no action, the dialog only gets dismissed
    }

    private void updateVacationMode()
    {
        // mVacationMode is null when no view is bound, and mHomeControl is null before the first
        // load.
        if (mVacationMode != null && mHomeControl != null) {
            // The switch is checked only when the stored mode equals HOLIDAY's value, and any
            // other mode shows it unchecked.
            mVacationMode.setChecked(mHomeControl.getMode() == VacationMode.HOLIDAY.getValue());
        }
    }
}
