/*
 * Edits one Trigger: an event type, a label and one of four mutually exclusive actions (switch on,
 * switch off, delayed on, delayed off), then saves it through the API. onCreate builds mTrigger
 * from the arguments set by the static factories. onCreateView wires the checkbox listeners and
 * renders the trigger through setTrigger, and for a saved trigger it fetches the home control to
 * list the nodes the trigger applies to. Save validates the action and type, then updates or
 * creates depending on whether a trigger id exists, registers a geofence for GPS types and
 * finishes with result 1111. Delete asks for confirmation, deletes remotely, removes GPS geofences
 * and finishes with a null result.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.ToastHelper;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.HomeControl;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.model.TriggerType;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;
import be.valretro.mobile.android.ui.custom.CustomControllableNodeDeleteItem;
import be.valretro.mobile.android.ui.custom.CustomDualItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.dialog.ChoiceDialog;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.Logger;
import be.valretro.mobile.android.util.TriggerUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class TriggerDetailFragment extends PageFragment<Integer> implements TextView.OnEditorActionListener {
    /**
     * Argument keys shared by the factories and onCreate.
     */
    private static final String EXTRA_CONTROLLABLE_NODE_ID = "EXTRA_CONTROLLABLE_NODE_ID";
    private static final String EXTRA_TRIGGER = "EXTRA_TRIGGER";
    private static final String EXTRA_TRIGGER_COUNT = "EXTRA_TRIGGER_COUNT";

    @BindView(R.id.fragment_trigger_name) CustomEditItem mTriggerName;
    @BindView(R.id.fragment_trigger_event_type) CustomDualItem mEventType;
    @BindView(R.id.fragment_trigger_switch_on) CustomCheckboxItem mSwitchON;
    @BindView(R.id.fragment_trigger_switch_off) CustomCheckboxItem mSwitchOFF;
    @BindView(R.id.fragment_trigger_duration_on) CustomCheckboxItem mDurationON;
    @BindView(R.id.fragment_trigger_duration_off) CustomCheckboxItem mDurationOFF;
    @BindView(R.id.fragment_trigger_delete_button) Button mDelete;
    @BindView(R.id.fragment_trigger_applied_to_layout) LinearLayout mAppliedTo;
    @BindView(R.id.fragment_trigger_controllable_node_list) LinearLayout mControllableNodeListLayout;

    /**
     * The single trigger every handler reads and mutates; setTrigger replaces it when the type
     * screen returns a result.
     */
    private Trigger mTrigger;
    /**
     * Used only to number the default label of an unsaved trigger that has no label.
     */
    private int mNumberOfTriggers;
    /**
     * Zero means no node, and onCreate then leaves a new trigger's node list empty.
     */
    private long mControllableNodeId;

    public TriggerDetailFragment() {
        super("triggerDetail", R.string.trigger_title, R.layout.fragment_trigger);
    }

    /**
     * Create mode pre-linked to one node: no EXTRA_TRIGGER is set, so onCreate builds a fresh
     * Trigger and adds this node id to it.
     */
    public static TriggerDetailFragment newInstanceForAddToPlug(long controllableNodeId,
                                                                int numberOfTriggers) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_CONTROLLABLE_NODE_ID, controllableNodeId);
        args.putInt(EXTRA_TRIGGER_COUNT, numberOfTriggers);

        TriggerDetailFragment instance = new TriggerDetailFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Create mode with no node: the node id defaults to 0, so the fresh trigger's node list stays
     * empty.
     */
    public static TriggerDetailFragment newInstanceForCreate(int numberOfTriggers) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TRIGGER_COUNT, numberOfTriggers);

        TriggerDetailFragment instance = new TriggerDetailFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Edit mode: the trigger travels as a Serializable. The node id is only stored, because
     * onCreate uses it just when no trigger is supplied.
     */
    public static TriggerDetailFragment newInstanceForEdit(long controllableNodeId, Trigger trigger) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_CONTROLLABLE_NODE_ID, controllableNodeId);
        args.putSerializable(EXTRA_TRIGGER, trigger);

        TriggerDetailFragment instance = new TriggerDetailFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Edit mode without a node id or count; the count defaults to 0, which shows only if the
     * trigger is unsaved and has no label.
     */
    public static TriggerDetailFragment newInstanceForEdit(Trigger trigger) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TRIGGER, trigger);

        TriggerDetailFragment instance = new TriggerDetailFragment();
        instance.setArguments(args);
        return instance;
    }

    @OnClick(R.id.fragment_trigger_event_type)
    public void onClickEventType() {
        // The typed label is copied into mTrigger first so the type screen receives it; its result
        // then replaces mTrigger through setTrigger with that label intact.
        updateTriggerWithFields();
        loadForResult(TriggerTypeFragment.newInstance(mTrigger)).subscribe(this::setTriggerHandler);
    }

    @OnClick(R.id.fragment_trigger_switch_off)
    public void onClickSwitchOff() {
        // All four boxes and both delay sub-labels are cleared before one box is checked, so
        // exactly one action shows as selected.
        clearCheckboxes();
        mSwitchOFF.setCheckbox(true);
        mTrigger.setAction(PlugAction.OFF);
    }

    @OnClick(R.id.fragment_trigger_switch_on)
    public void onClickSwitchOn() {
        clearCheckboxes();
        mSwitchON.setCheckbox(true);
        mTrigger.setAction(PlugAction.ON);
    }

    @OnClick(R.id.fragment_trigger_duration_off)
    public void onClickedDelayOff() {
        // Offers the four timed off actions; the choice arrives in onSelectedOff, which ignores a
        // null result.
        ChoiceDialog<PlugAction> dialog = ChoiceDialog.create(R.string.dialog_action_title,
                new PlugAction[]{PlugAction.OFF_5MIN, PlugAction.OFF_15MIN, PlugAction.OFF_30MIN, PlugAction.OFF_1HOUR});
        dialogForResult(dialog).subscribe(this::selectedOffHandler);
    }

    @OnClick(R.id.fragment_trigger_duration_on)
    public void onClickedDelayOn() {
        ChoiceDialog<PlugAction> dialog = ChoiceDialog.create(R.string.dialog_action_title,
                new PlugAction[]{PlugAction.ON_5MIN, PlugAction.ON_15MIN, PlugAction.ON_30MIN, PlugAction.ON_1HOUR});
        dialogForResult(dialog).subscribe(this::selectedOnHandler);
    }

    @OnClick(R.id.fragment_trigger_delete_button)
    public void onClickedDelete() {
        // A trigger without an id was never saved, so there is nothing to delete; onCreateView
        // also hides the button in that case.
        if (mTrigger.getTriggerId() == null) {
            return;
        }
        ConfirmationDialog dialog =
                ConfirmationDialog.create(R.string.dialog_trigger_delete_title, getString(R.string.dialog_trigger_delete_message, mTrigger.getLabel()),
                        R.string.dialog_trigger_delete_confirm, R.string.dialog_trigger_delete_cancel);
        dialogForResult(dialog).subscribe(this::confirmedDeleteHandler);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Each factory sets arguments, so their absence means the fragment was built some other
        // way.
        if (getArguments() == null) {
            throw new IllegalStateException("No arguments for TriggerDetailFragment");
        }

        if (getArguments().containsKey(EXTRA_TRIGGER)) {
            mTrigger = (Trigger)getArguments().getSerializable(EXTRA_TRIGGER);
        }
        // Absent keys fall back to a count of 0 and a node id of 0.
        mNumberOfTriggers = getArguments().getInt(EXTRA_TRIGGER_COUNT, 0);
        mControllableNodeId = getArguments().getLong(EXTRA_CONTROLLABLE_NODE_ID, 0);

        // In both create modes an empty trigger is built, and it is linked to a node only when a
        // nonzero id was given.
        if (mTrigger == null) {
            mTrigger = new Trigger();
            if (mControllableNodeId != 0) {
                mTrigger.getControllableNodeIds().add(mControllableNodeId);
            }
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstance) {
        super.onCreateView(view, savedInstance);

        // Taps on the checkboxes themselves go to these handlers, which are separate from the row
        // clicks bound with @OnClick.
        mSwitchON.setOnCheckboxClickListener(this::onSwitchOnClicked);
        mSwitchOFF.setOnCheckboxClickListener(this::onSwitchOffClicked);
        mDurationON.setOnCheckboxClickListener(this::onDurationOnClicked);
        mDurationOFF.setOnCheckboxClickListener(this::onDurationOffClicked);

        // The applied-to section starts hidden and is shown only once onReceivedHomeControl finds
        // a linked node.
        UIHelper.switchVisibility(mAppliedTo, false);
        UIHelper.switchVisibility(mDelete, mTrigger.getTriggerId() != null);

        // Only a saved trigger can have linked nodes to list, so the home control is fetched only
        // in edit mode.
        if (mTrigger.getTriggerId() != null) {
            getAPI()
                    .getHomeControl(getServiceLocationId())
                    .subscribe(this::homeControlHandler);
        }

        setTrigger(mTrigger);
    }

    @Override
    public int getOptionsMenu() {
        return R.menu.menu_save;
    }

    @Override
    public String getTitle() {
        // Falls back to the generic title while the trigger has no label.
        return mTrigger.getLabel() == null ? getString(R.string.trigger_title) : mTrigger.getLabel();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Hides the keyboard on Done; returning true for every action means the editor event is
        // always consumed here.
        if (i == EditorInfo.IME_ACTION_DONE) {
            KeyboardHelper.hideKeyboard(getActivity(), textView);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                onClickedSave();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void clearCheckboxes() {
        mSwitchOFF.setCheckbox(false);
        mSwitchON.setCheckbox(false);

        mDurationON.setCheckbox(false);
        mDurationOFF.setCheckbox(false);

        mDurationON.setSubLabel("");
        mDurationOFF.setSubLabel("");
    }

    /**
     * The action is validated before the type, so a trigger missing both reports the action first.
     * After that, an existing id selects update over create.
     */
    private void onClickedSave() {
        if (mTrigger == null) {
            return;
        }
        // Pulls the current label from the edit field, the only value not written into mTrigger as
        // the user picks it.
        updateTriggerWithFields();

        if (mTrigger.getAction() == PlugAction.INVALID) {
            ToastHelper.showToast(R.string.trigger_save_fail_action, ToastHelper.Type.SAVE_SUCCESS, getActivity());

        } else if (mTrigger.getType() == TriggerType.INVALID) {
            ToastHelper.showToast(R.string.trigger_save_fail_event_type, ToastHelper.Type.SAVE_SUCCESS, getActivity());

        } else if (mTrigger.getTriggerId() != null) {
            getAPI()
                    .updateTrigger(getServiceLocationId(), mTrigger)
                    .subscribe(this::onUpdateSucceeded);

        } else {
            getAPI()
                    .createTrigger(getServiceLocationId(), mTrigger)
                    .subscribe(this::triggerCreatedHandler);
        }
    }

    private void onConfirmedDelete(ConfirmationDialog.Result result) {
        if (result != ConfirmationDialog.Result.YES) {
            return;
        }
        // The type and id are held in locals before the asynchronous call, so onDeleteSucceeded
        // gets the values that were current when the delete was issued.
        Long triggerId = mTrigger != null ? mTrigger.getTriggerId() : null;
        if (triggerId == null) {
            return;
        }
        TriggerType type = mTrigger.getType();
        getAPI()
                .deleteTrigger(getServiceLocationId(), triggerId)
                .subscribe(aVoid -> onDeleteSucceeded(type, triggerId, aVoid));
    }

    /**
     * Only GPS triggers get a geofence, keyed by the trigger id as a string: leave maps to an exit
     * transition and reach to an enter transition, while other types do nothing. The id must
     * already be set, which is why onTriggerCreated assigns it before calling here.
     */
    private void saveGeofence() {
        MainActivity activity = getMainActivity();
        if (activity == null || mTrigger == null) {
            return;
        }

        if (mTrigger.getType() == TriggerType.GPS_LEAVE) {
            // A GPS trigger without coordinates logs a soft assert and skips registration instead
            // of failing the save.
            if (mTrigger.getLatitude() == null || mTrigger.getLongitude() == null) {
                Logger.softAssert(this, "Leave trigger without location");
                return;
            }
            activity.addGeofence(
                    String.valueOf(mTrigger.getTriggerId()),
                    mTrigger.getLatitude(), mTrigger.getLongitude(), mTrigger.getRadius(),
                    Geofence.GEOFENCE_TRANSITION_EXIT
            );

        } else if (mTrigger.getType() == TriggerType.GPS_REACH) {
            if (mTrigger.getLatitude() == null || mTrigger.getLongitude() == null) {
                Logger.softAssert(this, "Reach trigger without location");
                return;
            }
            activity.addGeofence(
                    String.valueOf(mTrigger.getTriggerId()),
                    mTrigger.getLatitude(), mTrigger.getLongitude(), mTrigger.getRadius(),
                    Geofence.GEOFENCE_TRANSITION_ENTER
            );
        }
    }

    /**
     * Renders a trigger into every control. The four setCheckbox calls at the end each write true
     * or false, so earlier check states are fully overwritten.
     */
    private void setTrigger(Trigger trigger) {
        mTrigger = trigger;

        // Example: an unsaved trigger with a null label and mNumberOfTriggers 3 gets the
        // trigger_name string formatted with "3".
        if (mTrigger.isSaved() || mTrigger.getLabel() != null) {
            mTriggerName.setLabel(mTrigger.getLabel());
        } else {
            mTriggerName.setLabel(getString(R.string.trigger_name, Integer.toString(mNumberOfTriggers)));
        }

        // For a timed action with a text resource (-1 is taken as none), the delay text goes to
        // the off row for the four OFF_* values and to the on row for the rest.
        if (mTrigger.getAction() != PlugAction.ON && mTrigger.getAction() != PlugAction.OFF && mTrigger.getAction().getResource() != -1) {
            (mTrigger.getAction() == PlugAction.OFF_5MIN || mTrigger.getAction() == PlugAction.OFF_15MIN || mTrigger.getAction() == PlugAction.OFF_30MIN || mTrigger.getAction() == PlugAction.OFF_1HOUR ? mDurationOFF : mDurationON).setSubLabel(getString(mTrigger.getAction().getResource()));
        }

        mEventType.setLabel(getString(mTrigger.getType().getResource()));
        mEventType.setIcon(mTrigger.getType().getIcon());
        mEventType.setSubLabel(TriggerUtil.generateTriggerSubTitle(getActivity(), mTrigger));

        // Exactly one of these four conditions can hold for a given action, which keeps the boxes
        // mutually exclusive.
        mSwitchON.setCheckbox(mTrigger.getAction() == PlugAction.ON);
        mSwitchOFF.setCheckbox(mTrigger.getAction() == PlugAction.OFF);

        mDurationON.setCheckbox(mTrigger.getAction() == PlugAction.ON_5MIN || mTrigger.getAction() == PlugAction.ON_15MIN || mTrigger.getAction() == PlugAction.ON_30MIN || mTrigger.getAction() == PlugAction.ON_1HOUR);
        mDurationOFF.setCheckbox(mTrigger.getAction() == PlugAction.OFF_5MIN || mTrigger.getAction() == PlugAction.OFF_15MIN || mTrigger.getAction() == PlugAction.OFF_30MIN || mTrigger.getAction() == PlugAction.OFF_1HOUR);
    }

    private void onReceivedHomeControl(HomeControl homeControl) {
        // Skips the update when isUILoaded reports false, since this runs only after an API reply.
        if (!isUILoaded()) {
            return;
        }

        // Both sections are hidden first and shown again on the first node that is linked to the
        // trigger.
        UIHelper.switchVisibility(mAppliedTo, false);
        UIHelper.switchVisibility(mControllableNodeListLayout, false);

        if (homeControl.getControllableNodes() == null) {
            return;
        }

        // Adds one deletable row for each node in the home control whose id is in the trigger's
        // node list; other nodes are skipped.
        for (final ControllableNode controllableNode : homeControl.getControllableNodes()) {
            if (mTrigger.getControllableNodeIds().contains(controllableNode.getControllableNodeId())) {
                UIHelper.switchVisibility(mAppliedTo, true);
                UIHelper.switchVisibility(mControllableNodeListLayout, true);

                CustomControllableNodeDeleteItem appliedTo = new CustomControllableNodeDeleteItem(getActivity());
                appliedTo.setControllableNode(controllableNode);
                // The row is removed at once, without waiting for the API reply; the reply then
                // finishes the screen through onNodeDelinked.
                appliedTo.setOnDeleteClickListener(view -> {
                    getAPI()
                            .delinkControllableNodeToTrigger(getServiceLocationId(), mTrigger.getTriggerId(), controllableNode.getControllableNodeId())
                            .subscribe(this::onNodeDelinked);

                    mControllableNodeListLayout.removeView(appliedTo);
                });
                mControllableNodeListLayout.addView(appliedTo);
            }
        }
    }

    private void onSelectedOff(PlugAction action) {
        // A null choice leaves the current action and checkboxes untouched.
        if (action == null) {
            return;
        }

        // Clearing runs before the sub-label is set, because clearCheckboxes blanks both delay
        // sub-labels.
        clearCheckboxes();
        mDurationOFF.setSubLabel(getString(action.getResource()));
        mTrigger.setAction(action);
        mDurationOFF.setCheckbox(true);
    }

    private void onSelectedOn(PlugAction action) {
        if (action == null) {
            return;
        }

        clearCheckboxes();
        mDurationON.setSubLabel(getString(action.getResource()));
        mTrigger.setAction(action);
        mDurationON.setCheckbox(true);
    }

    /**
     * Shared end of a successful update: register any geofence, confirm with a toast, then close
     * with result 1111.
     */
    private void onTriggerUpdated() {
        saveGeofence();

        ToastHelper.showToast(R.string.schedules_save_succes, ToastHelper.Type.SAVE_SUCCESS, getActivity());
        finishWithResult(1111);
    }

    private void onTriggerCreated(long triggerId) {
        // The new id is stored before saveGeofence so the geofence is keyed by it.
        mTrigger.setTriggerId(triggerId);

        saveGeofence();

        ToastHelper.showToast(R.string.schedules_save_succes, ToastHelper.Type.SAVE_SUCCESS, getActivity());
        finishWithResult(1111);
    }

    private void updateTriggerWithFields() {
        mTrigger.setLabel(mTriggerName.getLabel());
    }

    /**
     * Unlinking a node also closes the screen with the same 1111 result used for a save.
     */
    void onNodeDelinked(Void ignored) {
        finishWithResult(1111);
    }

    void onSwitchOnClicked(View view) {
        // Acts only when the tap left the box checked; a tap that unchecks it changes no action.
        if (mSwitchON.isChecked()) {
            clearCheckboxes();
            mSwitchON.setCheckbox(true);
            mTrigger.setAction(PlugAction.ON);
        }
    }

    void onSwitchOffClicked(View view) {
        if (mSwitchOFF.isChecked()) {
            clearCheckboxes();
            mSwitchOFF.setCheckbox(true);
            mTrigger.setAction(PlugAction.OFF);
        }
    }

    void onDurationOnClicked(View view) {
        // Checking a delay box opens the delay chooser, and the chosen action then sets the boxes
        // through onSelectedOn.
        if (mDurationON.isChecked()) {
            onClickedDelayOn();
        }
    }

    void onDurationOffClicked(View view) {
        if (mDurationOFF.isChecked()) {
            onClickedDelayOff();
        }
    }

    void onUpdateSucceeded(Void ignored) {
        onTriggerUpdated();
    }

    void onDeleteSucceeded(TriggerType type, Long triggerId, Void ignored) {
        // Geofences are removed only for GPS types, using the type captured before the delete.
        if (mTrigger != null && (type == TriggerType.GPS_LEAVE || type == TriggerType.GPS_REACH)) {
            getMainActivity().removeGeofences(triggerId);
        }
        // A null result here tells the caller a delete happened, unlike the 1111 used for saves.
        finishWithResult(null);
    }

    /**
     * This and the following package-private methods are subscribe targets that only forward to
     * the private handlers.
     */
    void triggerCreatedHandler(Long triggerId) {
        onTriggerCreated(triggerId);
    }

    void selectedOffHandler(PlugAction action) {
        onSelectedOff(action);
    }

    void selectedOnHandler(PlugAction action) {
        onSelectedOn(action);
    }

    void setTriggerHandler(Trigger trigger) {
        setTrigger(trigger);
    }

    void confirmedDeleteHandler(ConfirmationDialog.Result result) {
        onConfirmedDelete(result);
    }

    void homeControlHandler(HomeControl homeControl) {
        onReceivedHomeControl(homeControl);
    }
}
