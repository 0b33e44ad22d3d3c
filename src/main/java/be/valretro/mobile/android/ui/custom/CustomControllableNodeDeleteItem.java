package be.valretro.mobile.android.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;

/**
 * Shows one ControllableNode as a row with its label and a delete image, inflated from
 * custom_controllable_node_delete_item. Only the node's label is copied into the view and the node
 * itself is not stored, so the delete listener the caller sets must already know which node it
 * acts on.
 */
public class CustomControllableNodeDeleteItem extends LinearLayout {

    private TextView mLabel;
    private ImageView mDelete;

    public CustomControllableNodeDeleteItem(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_controllable_node_delete_item, this, true);

        mLabel = this.findViewById(R.id.custom_controllable_node_label);
        mDelete = this.findViewById(R.id.custom_controllable_node_delete);
    }

    public void setControllableNode(ControllableNode controllableNode) {
        mLabel.setText(controllableNode.getLabel());
    }

    /**
     * The listener is attached to the delete image alone, not to the whole row.
     */
    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        mDelete.setOnClickListener(onDeleteClickListener);
    }
}
