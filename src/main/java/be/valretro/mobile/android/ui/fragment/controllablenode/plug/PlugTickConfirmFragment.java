/*
 * Asks the user whether the plug has confirmed the link, as the last step after PlugLinkFragment
 * sent its request. Yes and No each build an alert dialog whose message depends on the repair
 * flag. The dialog buttons then pop the back stack to an earlier screen through the main activity.
 * Outside repair mode, cancelling after a failure deletes the node on the server and returns to
 * ControllableNodeTypeFragment; every other dialog button returns to ControllableNodesFragment.
 * Mode and node come from the arguments read in onCreate.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeTypeEnum;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodeTypeFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;

import butterknife.BindView;

public class PlugTickConfirmFragment extends PageFragment<Void> {

    private final static String EXTRA_CONTROLLABLE_NODE_TYPE_PARAM = "EXTRA_CONTROLLABLE_NODE_TYPE_PARAM";
    private final static String EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM = "EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM";

    @BindView(R.id.plug_tickconfirm_yes_button) Button mYesButton;
    @BindView(R.id.plug_tickconfirm_plug_imageView) ImageView mImageView;
    @BindView(R.id.plug_tickconfirm_no_button) Button mNoButton;
    @BindView(R.id.plug_tickconfirm_info_textView) TextView mTextView;

    /**
     * Needed only outside repair mode, for the title and for the delete on cancel.
     */
    private ControllableNode mControllableNode;
    private boolean isRepairMode;

    public static PlugTickConfirmFragment newInstance(ControllableNode controllableNodeParam) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM, controllableNodeParam);
        PlugTickConfirmFragment result = new PlugTickConfirmFragment();
        result.setArguments(args);
        return result;
    }

    public static PlugTickConfirmFragment newInstanceForRepairMode() {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM, true);
        PlugTickConfirmFragment result = new PlugTickConfirmFragment();
        result.setArguments(args);
        return result;
    }

    public PlugTickConfirmFragment() {
        super("plug_tickconfirm", R.string.controllable_node_title, R.layout.fragment_plug_tickconfirm);
    }

    /**
     * Same title rule as the link and removal steps: the node label, else the repair title, else
     * the base title.
     */
    @Override
    public String getTitle() {
        if (this.mControllableNode != null){
            return this.mControllableNode.getLabel();
        }
        else if (this.isRepairMode){
            return getString(R.string.controllable_node_repair);
        }
        else {
            return super.getTitle();
        }
    }
    /**
     * Both keys are read independently; with neither present, the fragment behaves as node mode
     * with no node.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check for ControllableNodeType param
        if (getArguments() != null) {
            if (getArguments().containsKey(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM)) {
                mControllableNode = (ControllableNode) getArguments().getSerializable(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM);
            }
            if (getArguments().containsKey(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM)) {
                isRepairMode = getArguments().getBoolean(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM);
            }
        }
    }

    @Override
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mTextView.setText(getString(R.string.plug_tickconfirm_info_text));
        // Same country-based plug image as the earlier steps.
        mImageView.setImageResource(ControllableNodeTypeEnum.PLUG.getLargeImageForCountryCode(getServiceLocation().getCountryCode(getMainActivity())));
        mYesButton.setText(R.string.plug_tickconfirm_yes);
        mYesButton.setOnClickListener((View v) -> onYesClicked());

        mNoButton.setText(R.string.plug_tickconfirm_no);
        mNoButton.setOnClickListener((View v) -> onNoClicked());
    }

    /**
     * Success dialog. OK always returns to ControllableNodesFragment.
     */
    private void onYesClicked() {
        // Builds the dialog against the host activity; only the message depends on repair mode.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.plug_tickconfirm_success_title);
        if (isRepairMode) {
            builder.setMessage(R.string.plug_tickconfirm_success_message_repairmode);
        }
        else {
            builder.setMessage(R.string.plug_tickconfirm_success_message);
        }
        builder.setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(R.string.ok,  (DialogInterface dialogInterface, int i) -> {
            // The dialog can outlive the activity. Navigation runs only while the activity and its
            // back stack exist.
            if (getMainActivity() != null && getMainActivity().getBackStack() != null){
                getMainActivity().getBackStack().goBackToFragmentOfClass(ControllableNodesFragment.class);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds the failure dialog with two ways out: try again, which goes back to the nodes list,
     * or cancel, whose target depends on the mode.
     */
    private void onNoClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.plug_tickconfirm_failed_title);
        if (isRepairMode) {
            builder.setMessage(R.string.plug_tickconfirm_failed_message_repairmode);
        }
        else {
            builder.setMessage(R.string.plug_tickconfirm_failed_message);
        }
        builder.setIcon(R.drawable.ic_launcher);
        // "Try again" does not reload the link step; in both modes it returns to
        // ControllableNodesFragment.
        builder.setPositiveButton(R.string.plug_tickconfirm_failed_try_again,  (DialogInterface dialogInterface, int i) -> {
            if (getMainActivity() != null && getMainActivity().getBackStack() != null) {
                    getMainActivity().getBackStack().goBackToFragmentOfClass(ControllableNodesFragment.class);
            }
        });
        builder.setNegativeButton(R.string.plug_tickconfirm_failed_cancel,  (DialogInterface dialogInterface, int i) -> {
            // Outside repair mode, the node that failed to link is removed before returning, so
            // the user starts again from choosing a node type.
            if (!isRepairMode) {
                // delete
                getAPI().deleteControllableNode(getServiceLocationId(), mControllableNode.getControllableNodeId()).subscribe();

                if (getMainActivity() != null && getMainActivity().getBackStack() != null) {
                    getMainActivity().getBackStack().goBackToFragmentOfClass(ControllableNodeTypeFragment.class);
                }
            }
            else {
                // In repair mode nothing is deleted, since no single node was passed in this mode.
                if (getMainActivity() != null && getMainActivity().getBackStack() != null) {
                    getMainActivity().getBackStack().goBackToFragmentOfClass(ControllableNodesFragment.class);
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
