/*
 * Shows the first page of leaf installation with a fixed image, text and button, and opens the
 * scan page when the button is pressed. The name placed in the arguments by newInstance is read in
 * onCreate. It is passed on unchanged to LeafInstallationScanFragment, which in turn hands it to
 * the activation page.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class LeafInstallationStartFragment extends PageFragment<Void>
{
    private static final String EXTRA_LEAF_NAME_PARAM = "EXTRA_LEAF_NAME_PARAM";
    /**
     * Null when there are no arguments or the key is missing, and forwarded as is.
     */
    String mName;

    @BindView(R.id.leaf_installation_start_info_textView)
    TextView mTextView;

    @BindView(R.id.leaf_installation_start_imageView)
    ImageView mImageView;

    @BindView(R.id.leaf_installation_start_button)
    Button mNextButton;

    public LeafInstallationStartFragment()
    {
        super("leaf_installation_start", R.string.leaf_installation_start, R.layout.fragment_leaf_installation_start);
    }

    public static LeafInstallationStartFragment newInstance(String mName)
    {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAF_NAME_PARAM, mName);
        LeafInstallationStartFragment frag = new LeafInstallationStartFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(EXTRA_LEAF_NAME_PARAM))
        {
            mName = getArguments().getString(EXTRA_LEAF_NAME_PARAM);
        }
    }

    @Override
    public void onCreateView(View view, Bundle savedInstanceState)
    {
        super.onCreateView(view, savedInstanceState);
        mImageView.setImageResource(R.drawable.img_smappeeleaf_inserting_large);
        mTextView.setText(getString(R.string.leaf_installation_start_info_text));
        mNextButton.setText(R.string.leaf_installation_start_next_button);
        // The click is wired here in code rather than through @OnClick, so the binding class sets
        // no listener for this button.
        mNextButton.setOnClickListener(e -> onNextClicked());
    }

    private void onNextClicked()
    {
        // load opens the scan page and carries mName forward.
        load(LeafInstallationScanFragment.newInstance(mName));
    }
}
