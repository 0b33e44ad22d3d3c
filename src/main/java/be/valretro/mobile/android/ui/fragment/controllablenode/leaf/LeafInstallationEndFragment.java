/*
 * Shows the closing page of the leaf installation flow, with one of three messages, and returns to
 * the controllable nodes page when its button is pressed. newInstance packs a node and a skipped
 * flag into the arguments. onCreate reads them back into fields, and onCreateView picks the image
 * and texts from those fields. The arguments therefore have to be set before onCreate runs.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.ui.fragment.controllablenode.ControllableNodesFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class LeafInstallationEndFragment extends PageFragment<Void>
{
    /**
     * Bundle keys shared by newInstance and onCreate, so both sides must use the same strings.
     */
    private static final String EXTRA_LEAF_CONTROLLABLE_NODE_PARAM = "EXTRA_LEAF_CONTROLLABLE_NODE_PARAM";
    private static final String EXTRA_LEAF_SKIPPED_PARAM = "EXTRA_LEAF_SKIPPED_PARAM";

    private ControllableNode mControllableNode;
    private boolean mSkipped;

    @BindView(R.id.leaf_installation_end_imageView)
    ImageView mImageView;

    @BindView(R.id.leaf_installation_end_info_textView)
    TextView mTextView;

    @BindView(R.id.leaf_installation_end_next_button)
    Button mButton;

    public LeafInstallationEndFragment()
    {
        super("leaf_install_end", R.string.leaf_installation_end_title, R.layout.fragment_leaf_installation_end);
    }

    /**
     * A null node is allowed and later selects the failed texts in onCreateView. The flag only
     * matters when a node is given.
     */
    public static LeafInstallationEndFragment newInstance(ControllableNode controllableNode, boolean mOptionalButtonSkipped)
    {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LEAF_CONTROLLABLE_NODE_PARAM, controllableNode);
        args.putBoolean(EXTRA_LEAF_SKIPPED_PARAM, mOptionalButtonSkipped);
        LeafInstallationEndFragment frag = new LeafInstallationEndFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getArguments is not null-checked here, unlike the start and scan pages, so this fragment
        // needs its arguments set, as newInstance does.
        if (getArguments().containsKey(EXTRA_LEAF_CONTROLLABLE_NODE_PARAM))
        {
            mControllableNode = getArguments().getParcelable(EXTRA_LEAF_CONTROLLABLE_NODE_PARAM);
        }

        if (getArguments().containsKey(EXTRA_LEAF_SKIPPED_PARAM))
        {
            // mSkipped stays false when the key is absent.
            mSkipped = getArguments().getBoolean(EXTRA_LEAF_SKIPPED_PARAM, false);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState)
    {
        super.onCreateView(view, savedInstanceState);

        // Three outcomes: no node gives the failed texts; a node plus skipped gives the skipped
        // texts; a node without skipped gives the success texts. Only the two outcomes with a node
        // load and play the finished animation.
        if (mControllableNode != null)
        {
            // The cast below relies on anim_finished being an animation drawable, and start is
            // needed because its frames do not play by themselves.
            mImageView.setImageResource(R.drawable.anim_finished);
            mImageView.setScaleType(ImageView.ScaleType.CENTER);
            ((AnimationDrawable) mImageView.getDrawable()).start();
            if (mSkipped)
            {
                mTextView.setText(R.string.leaf_installation_end_skipped_text);
                mButton.setText(R.string.leaf_installation_end_skipped_button);
            }
            else
            {
                mTextView.setText(R.string.leaf_installation_end_success_text);
                mButton.setText(R.string.leaf_installation_end_success_button);
            }
        }
        else
        {
            mTextView.setText(R.string.leaf_installation_end_failed_text);
            mButton.setText(R.string.leaf_installation_end_failed_button);
        }
    }

    @OnClick(R.id.leaf_installation_end_next_button)
    public void onClickButton()
    {
        // Whatever outcome was shown, the button asks the main activity's back stack to go back to
        // the ControllableNodesFragment page.
        getMainActivity().getBackStack().goBackToFragmentOfClass(ControllableNodesFragment.class);
    }
}
