/*
 * Opens the repair flow with a fixed info text, the country-specific plug image and a Next button.
 * Next loads PlugRemovalFragment in repair mode. This fragment takes no arguments and keeps no
 * state, so the repair flag is first set by the fragment it loads and carried on from there.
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
import be.valretro.mobile.android.model.ControllableNodeTypeEnum;
import be.valretro.mobile.android.ui.fragment.PageFragment;

import butterknife.BindView;

public class PlugRepairStartFragment extends PageFragment<Void> {

    @BindView(R.id.plug_repair_start_info_textView) TextView mTextView;
    @BindView(R.id.plug_repair_start_plug_imageView) ImageView mImageView;
    @BindView(R.id.plug_repair_start_next_button) Button mNextButton;

    public static PlugRepairStartFragment newInstance() {
        return new PlugRepairStartFragment();
    }

    public PlugRepairStartFragment() {
        // Unlike the other plug steps, the title resource here is the repair string itself, since
        // no node is ever passed to this screen.
        super("plug_repairstart", R.string.controllable_node_repair, R.layout.fragment_plug_repairstart);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        mTextView.setText(getString(R.string.plug_repair_start_info_text));
        mImageView.setImageResource(ControllableNodeTypeEnum.PLUG.getLargeImageForCountryCode(getServiceLocation().getCountryCode(getMainActivity())));

        mNextButton.setText(R.string.plug_repair_start_next);
        mNextButton.setOnClickListener((View v) -> onNextClicked());
    }

    private void onNextClicked(){
        // Starts the chain RepairStart, Removal, Link, TickConfirm, each created by its
        // repair-mode factory.
        load(PlugRemovalFragment.newInstanceForRepairMode());
    }
}
