/*
 * Shows and edits one controllable node: its label, the all-off switch, the serial, status, test
 * and firmware rows used only for LEAF nodes, and the triggers the node is linked to. The node
 * comes in as a Parcelable argument that onCreate reads; onCreateView fills the widgets from it,
 * or creates a fresh node when none was passed, and then requests the triggers. onResume requests
 * them again for a node that has an id. Each trigger response goes through onTriggersLoaded, which
 * draws the first two rows and shows a "show all" control when there are more. Going back copies
 * the widgets into the node and sends an update. Deletion runs a chain of confirmation dialogs
 * that sends UNLEARN before it deletes the node.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.helper.KeyboardHelper;
import be.valretro.mobile.android.helper.UIHelper;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeStatus;
import be.valretro.mobile.android.model.ControllableNodeType;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.model.Trigger;
import be.valretro.mobile.android.ui.custom.CustomCheckboxItem;
import be.valretro.mobile.android.ui.custom.CustomEditItem;
import be.valretro.mobile.android.ui.custom.CustomItem;
import be.valretro.mobile.android.ui.custom.CustomOnOffItem;
import be.valretro.mobile.android.ui.custom.CustomSwitchItem;
import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;
import be.valretro.mobile.android.ui.dialog.ProgressDialog;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.leaf.LeafFirmwareUpgradeFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.plug.PlugRemovalFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ControllableNodeDetailFragment extends PageFragment<Void> implements TextView.OnEditorActionListener {

	/**
	 * Argument key under which newInstanceForEdit stores the node; onCreate and getTitle read it
	 * back.
	 */
	private static final String EXTRA_CONTROLLABLE_NODE = "EXTRA_CONTROLLABLE_NODE";

	/**
	 * These fields are filled from the layout by the binding class when the view is created, and
	 * its unbind sets them to null again, so they can only be used between those two points.
	 */
	@BindView(R.id.fragment_controllable_node_detail_all_off) CustomSwitchItem mControllableNodeAllOff;
	@BindView(R.id.fragment_controllable_node_detail_name) CustomEditItem mControllableNodeName;
	@BindView(R.id.fragment_controllable_node_detail_setup_header) TextView mSetupHeader;
	@BindView(R.id.fragment_controllable_node_detail_leaf_serial) CustomItem mControllableNodeSerial;
	@BindView(R.id.fragment_controllable_node_detail_leaf_status) CustomItem mControllableNodeStatus;
	@BindView(R.id.fragment_controllable_node_detail_firmwareupdate) CustomItem mFirmwareUpdate;
	@BindView(R.id.fragment_controllable_node_detail_learn) CustomItem mLearn;
	@BindView(R.id.fragment_controllable_node_detail_setup_separator) View mSetupSeparator;
	@BindView(R.id.fragment_controllable_node_show_full_trigger_list_layout) LinearLayout mShowFullTriggerListLayout;
	@BindView(R.id.fragment_controllable_trigger_list) LinearLayout mTriggerListLayout;

	@BindView(R.id.fragment_controllable_node_detail_test) CustomOnOffItem mTest;
	@BindView(R.id.fragment_controllable_node_detail_delete_button) Button mDelete;

	/**
	 * Node being edited. It is null until onCreate finds it in the arguments, and onCreateView
	 * replaces a null with a new ControllableNode, so the click handlers always see a non-null
	 * node once the view exists.
	 */
	private ControllableNode mControllableNode;
	/**
	 * Formatted into the default label for a new node, both when the view is built and in
	 * saveValues when the name field's label is null.
	 */
	private int mNumberOfControllableNodes;
	/**
	 * Triggers from the latest getTriggers response. It is null until the first response arrives,
	 * which is why onCreateView and onCreateTrigger check for null.
	 */
	private List<Trigger> mTriggerList;
	/**
	 * Handler bound to the looper of the thread that constructs the fragment; hangOnAMoment uses
	 * it to post the delayed dismissal of the progress dialog.
	 */
	private Handler mDismissHandler = new Handler();

	/**
	 * Builds the fragment for an existing node by putting the node in the arguments bundle. A
	 * fragment made with the public constructor alone has no node and opens in create mode.
	 */
	public static ControllableNodeDetailFragment newInstanceForEdit(ControllableNode controllableNode) {
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_CONTROLLABLE_NODE, controllableNode);

		ControllableNodeDetailFragment fragment = new ControllableNodeDetailFragment();
		fragment.setArguments(args);

		return fragment;
	}

	public ControllableNodeDetailFragment() {
		// Hands PageFragment a fixed key string, the default title string and the layout this
		// fragment inflates.
		super("plug_detail", R.string.controllable_node_title, R.layout.fragment_controllable_node_detail);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This guard lets the fragment open without arguments; mControllableNode then stays null
		// and onCreateView treats the screen as a new node.
		if (getArguments() != null && getArguments().containsKey(EXTRA_CONTROLLABLE_NODE)) {
			mControllableNode = getArguments().getParcelable(EXTRA_CONTROLLABLE_NODE);
		}
	}

	@Override
	public void onCreateView(View view, Bundle savedInstanceState) {
		super.onCreateView(view, savedInstanceState);

		// Must run before the else branch below swaps a null node for a new one; otherwise the
		// delete button would show for new nodes too.
		UIHelper.switchVisibility(mDelete, mControllableNode != null);
		// On a first build mTriggerList is null, so the "show all" row starts hidden until
		// onTriggersLoaded works out the real count.
		UIHelper.switchVisibility(mShowFullTriggerListLayout, mTriggerList != null);

		mControllableNodeName.setOnEditorActionListener(this);

		if (mControllableNode != null) {

			mControllableNodeName.setLabel(mControllableNode.getLabel());
			// The response lands in onTriggersLoadedInView; onResume may start a second fetch for
			// the same list.
			getAPI().getTriggers(getServiceLocationId()).subscribe(this::onTriggersLoadedInView);

		} else {

			// For example, when mNumberOfControllableNodes is 0 the "new" string resource gets "0"
			// as its argument.
			mControllableNodeName.setLabel(getString(R.string.controllable_node_new, Integer.toString(mNumberOfControllableNodes)));
			// From here on mControllableNode is non-null; onResume still skips the trigger fetch
			// while the node's id is null.
			mControllableNode = new ControllableNode();

		}

		mControllableNodeAllOff.setChecked(mControllableNode.isAllOffEnabled());

		// Non-LEAF nodes hide the serial, status and firmware rows and keep the learn row; LEAF
		// nodes hide learn instead.
		if (mControllableNode.getType() != ControllableNodeType.LEAF) {
			mControllableNodeSerial.setVisibility(View.GONE);
			mControllableNodeStatus.setVisibility(View.GONE);
			mFirmwareUpdate.setVisibility(View.GONE);

		} else {
			mLearn.setVisibility(View.GONE);

			// The header, separator, test control and firmware row use the same CONNECTED test, so
			// they appear and disappear together.
			UIHelper.switchVisibility(mSetupHeader, mControllableNode.getStatus() == ControllableNodeStatus.CONNECTED);
			UIHelper.switchVisibility(mSetupSeparator, mControllableNode.getStatus() == ControllableNodeStatus.CONNECTED);
			UIHelper.switchVisibility(mTest, mControllableNode.getStatus() == ControllableNodeStatus.CONNECTED);
			UIHelper.switchVisibility(mFirmwareUpdate, mControllableNode.getStatus() == ControllableNodeStatus.CONNECTED);
			mControllableNodeSerial.setLabel(getString(R.string.controllable_node_serial, mControllableNode.getCode()));
			mControllableNodeStatus.setLabel(getString(mControllableNode.getStatus().getNameResId()));

			// The test control mirrors the last action; any other last action leaves the control
			// in its default state.
			if (mControllableNode.getLastAction() == PlugAction.ON) {
				mTest.setOn();

			} else if (mControllableNode.getLastAction() == PlugAction.OFF) {
				mTest.setOff();

			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The id check skips nodes with no id. The trigger list is fetched again on each resume,
		// so links changed in TriggerDetailFragment show up when the user comes back.
		if (mControllableNode != null && mControllableNode.getControllableNodeId() != null) {
			getAPI().getTriggers(getServiceLocationId()).subscribe(this::onTriggersLoadedOnResume);
		}
	}

	@Override
	public String getTitle() {
		// Reads the arguments rather than mControllableNode, so the title stays the label passed
		// in at creation and does not follow later edits.
		if (getArguments().containsKey(EXTRA_CONTROLLABLE_NODE)) {
			ControllableNode controllableNode = (ControllableNode)getArguments().getParcelable(EXTRA_CONTROLLABLE_NODE);
			return controllableNode.getLabel();

		} else {
			return getString(R.string.controllable_node_title);
		}
	}

	@Override
	public boolean onBackPressed() {
		// saveValues runs first so the update carries the current name and switch state; the
		// update is subscribed with no result handler.
		saveValues();
		getAPI().updateControllableNode(getServiceLocationId(), mControllableNode).subscribe();
		return super.onBackPressed();
	}

	private void runPlugAction(PlugAction plugAction) {
		// The request is subscribed without a handler, and the progress dialog closes on a fixed
		// timer instead of waiting for the response.
		getAPI().updateControllableNodeAction(getServiceLocationId(), mControllableNode.getControllableNodeId(), plugAction).subscribe();
		hangOnAMoment();
	}

	private void hangOnAMoment() {
		ProgressDialog dialog = ProgressDialog.newInstance();
		showDialog(dialog);
		// set timer which auto dismiss dialog after 2 seconds
		mDismissHandler.postDelayed(() -> closeProgressDialog(dialog), 2000);
	}

	/**
	 * Called from the Handler callback that hangOnAMoment posts.
	 */
	void closeProgressDialog(ProgressDialog dialog) {
		closeDialog(dialog);
	}

	private void saveValues() {
		// A null label falls back to the default "new" label; an empty string is not null and is
		// saved as it is.
		mControllableNode.setLabel(mControllableNodeName.getLabel() == null
				   ? getString(R.string.controllable_node_new, Integer.toString(mNumberOfControllableNodes))
				   : mControllableNodeName.getLabel());
		mControllableNode.setAllOffEnabled(mControllableNodeAllOff.isChecked());
	}

	@OnClick(R.id.fragment_controllable_node_detail_firmwareupdate)
	public void onClickFirmwareUpgrade() {
		load(LeafFirmwareUpgradeFragment.newInstance(mControllableNode));
	}

	@OnClick(R.id.fragment_controllable_node_detail_learn)
	public void onLearn() {
		load(PlugRemovalFragment.newInstance(mControllableNode));
	}

	@OnClick(R.id.custom_controllable_node_onff_on)
	public void onClickOn() {
		// The request goes out for every node type, but only a LEAF node's test control is updated
		// here.
		runPlugAction(PlugAction.ON);
		if (mControllableNode.getType() == ControllableNodeType.LEAF) {
			mTest.setOn();
		}
	}

	@OnClick(R.id.custom_controllable_node_onff_off)
	public void onClickOff() {
		runPlugAction(PlugAction.OFF);
		if (mControllableNode.getType() == ControllableNodeType.LEAF) {
			mTest.setOff();
		}
	}

	/**
	 * A tap on the row body opens the trigger editor; only the checkbox toggles the link.
	 */
	void onTriggerRowClicked(Trigger trigger, View view) {
		onClickedCheckbox(trigger);
	}

	void onTriggerCheckboxClicked(Trigger trigger, View view) {
		onCheckboxClick(trigger);
	}

	private void fillTriggersList(int maxNumberOfElements) {
		// Clears the old rows so each call, on every load and on "show all", replaces the list
		// instead of adding to it.
		mTriggerListLayout.removeAllViews();

		// Stops at the smaller of list size and limit: with 5 triggers and a limit of 2 it draws 2
		// rows, and onShowFullTriggerList passes 5 to draw all of them.
		for (int i = 0; i < mTriggerList.size() && i < maxNumberOfElements; i++) {
			Trigger trigger = mTriggerList.get(i);

			CustomCheckboxItem triggerItem = new CustomCheckboxItem(getActivity());
			triggerItem.setBackgroundResource(R.color.white);
			triggerItem.setLabel(trigger.getLabel());
			// The checkbox is ticked when this node's id is in the trigger's id list.
			triggerItem.setCheckbox(trigger.getControllableNodeIds().contains(mControllableNode.getControllableNodeId()));
			// Each lambda captures its own Trigger, which is the same object held in mTriggerList,
			// so edits that onCheckboxClick makes to its id list survive when the rows are
			// rebuilt.
			triggerItem.setOnCheckboxClickListener((v) -> onTriggerCheckboxClicked(trigger, v));
			triggerItem.setOnClickListener((v) -> onTriggerRowClicked(trigger, v));

			mTriggerListLayout.addView(triggerItem);
		}
	}

	/**
	 * The link request is sent without waiting for its response, and the local id list is edited
	 * straight away.
	 */
	private void onCheckboxClick(Trigger trigger) {
		// The choice is made from the trigger's id list, which is updated here on each click so
		// the next click sees the new link.
		if (trigger.getControllableNodeIds().contains(mControllableNode.getControllableNodeId())) {
			getAPI().delinkControllableNodeToTrigger(getServiceLocationId(), trigger.getTriggerId(), mControllableNode.getControllableNodeId()).subscribe();
			trigger.getControllableNodeIds().remove(mControllableNode.getControllableNodeId());
		} else {
			getAPI().linkControllableNodeToTrigger(getServiceLocationId(), trigger.getTriggerId(), mControllableNode.getControllableNodeId()).subscribe();
			trigger.getControllableNodeIds().add(mControllableNode.getControllableNodeId());
		}
	}

	private void onClickedCheckbox(Trigger trigger) {
		// The returned result is subscribed to and ignored; the refreshed trigger list comes from
		// the fetch in onResume for nodes with an id.
		loadForResult(TriggerDetailFragment.newInstanceForEdit(mControllableNode.getControllableNodeId(), trigger)).subscribe();
	}

	@OnClick(R.id.fragment_controllable_trigger_create)
	public void onCreateTrigger() {
		// Passes the current trigger count to the editor, or 0 while no list has loaded yet.
		loadForResult(TriggerDetailFragment.newInstanceForAddToPlug(mControllableNode.getControllableNodeId(), mTriggerList == null
				   ? 0
				   : mTriggerList.size())).subscribe();
	}

	@OnClick(R.id.fragment_controllable_node_show_full_trigger_list_button)
	public void onShowFullTriggerList() {
		// Hides the "show all" row and then draws every loaded trigger.
		UIHelper.switchVisibility(mShowFullTriggerListLayout, false);
		fillTriggersList(mTriggerList.size());
	}

	@OnClick(R.id.fragment_controllable_node_detail_delete_button)
	public void onDeleteControllableNode() {
		// First dialog offers unlearn or cancel; only YES moves on, in onUnlearnConfirmed.
		dialogForResult(ConfirmationDialog.create(R.string.dialog_controllable_node_delete_title, getString(R.string.dialog_controllable_node_delete_message), R.string.dialog_controllable_node_delete_unlearn, R.string.dialog_controllable_node_delete_cancel)).subscribe(this::onUnlearnConfirmed);
	}

	void onUnlearnConfirmed(ConfirmationDialog.Result action) {
		if (action == ConfirmationDialog.Result.YES) {

			// UNLEARN is sent before the second dialog, whose three buttons confirm, cancel or
			// retry.
			getAPI().updateControllableNodeAction(getServiceLocationId(), mControllableNode.getControllableNodeId(), PlugAction.UNLEARN).subscribe();
			dialogForResult(ConfirmationDialog.create(R.string.dialog_unlearn_title, getString(R.string.dialog_unlearn_message), R.string.dialog_unlearn_confirm, R.string.dialog_unlearn_cancel, R.string.dialog_unlearn_retry)).subscribe(this::onUnlearnResultFromDelete);
		}
	}

	void onUnlearnFinished(Void dummy) {
		// After a successful delete, navigates back through the activity.
		getMainActivity().onBackPressed();
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Only the DONE action hides the keyboard and copies the label; returning true consumes
		// every editor action, including other action ids.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			KeyboardHelper.hideKeyboard(getActivity(), textView);
			mControllableNode.setLabel(mControllableNodeName.getLabel());
		}

		return true;
	}

	void onTriggersLoadedInView(List<Trigger> triggers) {
		onTriggersLoaded(triggers);
	}

	void onTriggersLoadedOnResume(List<Trigger> triggers) {
		onTriggersLoaded(triggers);
	}

	private void onTriggersLoaded(List<Trigger> triggers) {
		// Responses that arrive after the view is gone are dropped without touching widgets, and
		// mTriggerList keeps its previous value.
		if (!isUILoaded()) {
			return;
		}

		mTriggerList = triggers;
		// The collapsed list shows at most two rows.
		fillTriggersList(2);
		// For example, 3 triggers show the "show all" row and 2 hide it.
		UIHelper.switchVisibility(mShowFullTriggerListLayout, mTriggerList == null || mTriggerList.size() <= 2 ? false : true);

	}

	/**
	 * The two entry points differ only in which dialog they came from; both share
	 * onUnlearnResponse.
	 */
	void onUnlearnResultFromDelete(ConfirmationDialog.Result action) {
		onUnlearnResponse(action);
	}

	void onUnlearnResultFromUnlearn(ConfirmationDialog.Result action) {
		onUnlearnResponse(action);
	}

	/**
	 * YES deletes the node, and onUnlearnFinished then goes back. NEUTRAL (retry) sends UNLEARN
	 * again and reopens the same dialog, whose answer returns here through
	 * onUnlearnResultFromUnlearn, so the user can retry any number of times. Any other answer ends
	 * the flow: UNLEARN has been sent but the node is not deleted.
	 */
	private void onUnlearnResponse(ConfirmationDialog.Result action) {
		if (action == ConfirmationDialog.Result.YES) {
			getAPI().deleteControllableNode(getServiceLocationId(), mControllableNode.getControllableNodeId()).subscribe(this::onUnlearnFinished);
		} else if (action == ConfirmationDialog.Result.NEUTRAL) {
			getAPI().updateControllableNodeAction(getServiceLocationId(), mControllableNode.getControllableNodeId(), PlugAction.UNLEARN).subscribe();
			dialogForResult(ConfirmationDialog.create(R.string.dialog_unlearn_title, getString(R.string.dialog_unlearn_message), R.string.dialog_unlearn_confirm, R.string.dialog_unlearn_cancel, R.string.dialog_unlearn_retry)).subscribe(this::onUnlearnResultFromUnlearn);
		}
	}

}
