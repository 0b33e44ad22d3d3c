/*
 * Shows the instruction step that comes before linking, with the plug image and a single Next
 * button. It works in the same two modes as PlugLinkFragment: node mode from newInstance, repair
 * mode from newInstanceForRepairMode. onCreate reads the mode from the arguments, and onCreateView
 * sets the fixed text and image. Next opens PlugLinkFragment in the mode this fragment was given,
 * passing on the node when there is one.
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
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class PlugRemovalFragment extends PageFragment<Void> {

    private final static String EXTRA_CONTROLLABLE_NODE_TYPE_PARAM = "EXTRA_CONTROLLABLE_NODE_TYPE_PARAM";
    private final static String EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM = "EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM";

    @BindView(R.id.plug_removal_info_textView) TextView mTextView;
    @BindView(R.id.plug_removal_plug_imageView) ImageView mImageView;
    @BindView(R.id.plug_removal_next_button) Button mNextButton;

    /**
     * Set only when a node argument was passed; null in repair mode.
     */
    private ControllableNode mControllableNode;
    private boolean isRepairMode;

    public static PlugRemovalFragment newInstance(ControllableNode controllableNode) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM, controllableNode);
        PlugRemovalFragment result = new PlugRemovalFragment();
        result.setArguments(args);
        return result;
    }

    public static PlugRemovalFragment newInstanceForRepairMode() {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM, true);
        PlugRemovalFragment result = new PlugRemovalFragment();
        result.setArguments(args);
        return result;
    }

    public PlugRemovalFragment() {
        super("plug_removal", R.string.controllable_node_title, R.layout.fragment_plug_removal);
    }

    /**
     * Same choice as in the other plug steps: the node label, else the repair title, else the base
     * page title.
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
        if (getArguments() != null && getArguments().containsKey(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM)){
            mControllableNode = (ControllableNode)getArguments().getSerializable(EXTRA_CONTROLLABLE_NODE_TYPE_PARAM);
        }

        // Reads the repair flag when it is present; a fragment from newInstance leaves it false.
        if (getArguments().containsKey(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM)) {
            isRepairMode = getArguments().getBoolean(EXTRA_CONTROLLABLE_NODE_REPAIRMODE_PARAM);
        }
    }

    @Override
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Text and image are the same in both modes; only the target of Next differs.
        mTextView.setText(getString(R.string.plug_removal_info_text));
        mImageView.setImageResource(ControllableNodeTypeEnum.PLUG.getLargeImageForCountryCode(getServiceLocation().getCountryCode(getMainActivity())));

        mNextButton.setText(R.string.plug_removal_next_button);
        mNextButton.setOnClickListener((View v) -> onNextClicked());
    }

    private void onNextClicked() {
        // Hands the mode on, so the repair flow stays in repair mode all the way to
        // PlugTickConfirmFragment.
        if (isRepairMode) {
            PlugLinkFragment fragment = PlugLinkFragment.newInstanceForRepairMode();
            load(fragment);
        }
        else {
            // Passes the node read from the arguments, so the link step can send its LEARN action
            // for that node.
            PlugLinkFragment fragment = PlugLinkFragment.newInstance(mControllableNode);
            load(fragment);
        }
    }
}
