/*
 * Shows the step where the user starts linking a plug, in one of two modes set by the factory that
 * created it. In node mode it sends a LEARN action for that one node. In repair mode it sends
 * CLEAR_PLUG to every node of the service location. onCreate reads the mode and node from the
 * arguments, and onCreateView picks the text, button label and click handler for that mode. The
 * click sends the request and moves straight on to PlugTickConfirmFragment in the same mode.
 * newInstance and newInstanceForRepairMode each put only one of the two argument keys, so a
 * fragment is either node-based or repair-based.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.plug;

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
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class PlugLinkFragment extends PageFragment<Void> {

    /**
     * Argument key for the serialized node; the factory and onCreate of this class must use the
     * same key.
     */
    private final static String EXTRA_CONTROLLABLE_NODE_TYPE_PARAM = "EXTRA_CONTROLLABLE_NODE_TYPE_PARAM";
    private final static String EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM = "EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM";

    @BindView(R.id.plug_link_plug_imageView) ImageView mImageView;
    @BindView(R.id.plug_link_info_textView) TextView mTextView;
    @BindView(R.id.plug_link_button) Button mLinkButton;

    /**
     * Null in repair mode; set from the arguments in onCreate.
     */
    private ControllableNode mControllableNode;
    /**
     * Stays false unless the repair-mode argument is present.
     */
    private boolean isRepairMode;

    public static PlugLinkFragment newInstance(ControllableNode controllableNodeParam) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM, controllableNodeParam);
        PlugLinkFragment result = new PlugLinkFragment();
        result.setArguments(args);
        return result;
    }

    public static PlugLinkFragment newInstanceForRepairMode() {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM, true);
        PlugLinkFragment result = new PlugLinkFragment();
        result.setArguments(args);
        return result;
    }

    public PlugLinkFragment() {
        super("plug_link", R.string.controllable_node_title, R.layout.fragment_plug_link);
    }


    /**
     * Picks the title in order: the node's label when a node was passed, else the repair string,
     * else the base page's title. For example, a fragment made by newInstanceForRepairMode has no
     * node, so it shows the repair title.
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

        // Loads the large plug image chosen for the country code of the current service location.
        mImageView.setImageResource(ControllableNodeTypeEnum.PLUG.getLargeImageForCountryCode(getServiceLocation().getCountryCode(getMainActivity())));

        // The mode read in onCreate decides which action the single button triggers.
        if (isRepairMode) {
            mTextView.setText(getString(R.string.plug_link_info_repairmode_text));
            mLinkButton.setText(R.string.plug_link_repairmode_unlink_button);
            mLinkButton.setOnClickListener((View v) -> onUnlinkAllClicked());
        }
        else {
            mTextView.setText(getString(R.string.plug_link_info_text));
            mLinkButton.setText(R.string.plug_link_now_button);
            mLinkButton.setOnClickListener((View v) -> onLinkNowClicked());
        }
    }

    private void onLinkNowClicked() {
        // subscribe() starts the request, but its result is not awaited, so the confirm screen
        // appears before the plug has answered. This runs only outside repair mode, so
        // mControllableNode comes from newInstance.
        getAPI().updateControllableNodeAction(getServiceLocationId(), this.mControllableNode.getControllableNodeId(), PlugAction.LEARN).subscribe();
        PlugTickConfirmFragment fragment = PlugTickConfirmFragment.newInstance(mControllableNode);
        load(fragment);
    }

    private void onUnlinkAllClicked() {
        // Sends CLEAR_PLUG for all nodes of the service location at once rather than for one node.
        // As with LEARN, the request is not awaited before moving on.
        getAPI().updateAllControllableNodesAction(getServiceLocationId(), PlugAction.CLEAR_PLUG).subscribe();
        PlugTickConfirmFragment fragment = PlugTickConfirmFragment.newInstanceForRepairMode();
        load(fragment);
    }
}
