/*
 * Backs a ListView of controllable nodes, each row showing the node's type icon, its label, on/off
 * buttons and, for leaf nodes, possibly a status text. Row views are reused through a ViewHolder
 * kept in the view's tag. Tapping on or off sends that action through the fragment's API for the
 * fragment's service location and shows a progress dialog for 1.5 seconds. It then records the
 * action on the node locally and redraws, so the selected button changes at once rather than after
 * the request finishes. The node list is replaced through setControllableNodes, with null treated
 * as an empty list.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.model.ControllableNodeStatus;
import be.valretro.mobile.android.model.ControllableNodeType;
import be.valretro.mobile.android.model.PlugAction;
import be.valretro.mobile.android.ui.dialog.ProgressDialog;
import be.valretro.mobile.android.ui.fragment.MainFragment;

import java.util.Collections;
import java.util.List;

public class ControllableNodesAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Host fragment; it supplies the context, the API, the service location id and the dialog
     * show/close calls that the taps use.
     */
    private MainFragment<?> fragment;

    private List<ControllableNode> mControllableNodes = Collections.emptyList();

    public ControllableNodesAdapter(MainFragment<?> fragment) {
        mContext = fragment.getContext();
        this.fragment = fragment;
    }

    public void setControllableNodes(List<ControllableNode> controllableNodes) {
        // Null becomes an empty list, so getCount returns zero instead of failing.
        mControllableNodes = controllableNodes == null ? Collections.emptyList() : controllableNodes;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mControllableNodes.size();
    }

    @Override
    public ControllableNode getItem(int position) {
        return mControllableNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // On a view's first use, inflate it and cache the child lookups in its tag; recycled views
        // take the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_controllable_node_home, null);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_controllable_node_home_icon);
            holder.label = (TextView) convertView.findViewById(R.id.item_controllable_node_home_label);
            holder.status = (TextView) convertView.findViewById(R.id.item_controllable_node_home_status);
            holder.off = (ImageView) convertView.findViewById(R.id.item_controllable_node_home_off);
            holder.on = (ImageView) convertView.findViewById(R.id.item_controllable_node_home_on);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ControllableNode node = mControllableNodes.get(position);

        holder.icon.setImageResource((node.getType().getImageResId()));
        holder.label.setText(node.getLabel());

        // Reset on every bind, because a recycled view may still show the status of an earlier
        // node; only the leaf branch below shows it again.
        holder.status.setVisibility(View.GONE);

        // Non-leaf nodes always get both buttons visible.
        if (node.getType() != ControllableNodeType.LEAF) {
            holder.on.setVisibility(View.VISIBLE);
            holder.off.setVisibility(View.VISIBLE);
        } else if (node.getStatus() != null) {
            // For a leaf with a status, a true result from enableActionsForControllableNodeStatus
            // hides both buttons and the block below shows the status text instead. A false result
            // shows both buttons with no status text. Example: true gives on GONE, off GONE and
            // status VISIBLE.
            holder.on.setVisibility(ControllableNodeStatus.enableActionsForControllableNodeStatus(node.getStatus().getCode()) ? View.GONE : View.VISIBLE);
            holder.off.setVisibility(!ControllableNodeStatus.enableActionsForControllableNodeStatus(node.getStatus().getCode()) ? View.VISIBLE : View.GONE);

            // Show the status text instead of the on/off actions
            if (ControllableNodeStatus.enableActionsForControllableNodeStatus(node.getStatus().getCode())) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(node.getStatus().getNameResId());
            }
        }

        // Button selection mirrors the node's last action; any other value, null included, leaves
        // neither selected.
        if (node.getLastAction() == PlugAction.ON) {
            holder.on.setSelected(true);
            holder.off.setSelected(false);
        } else if (node.getLastAction() == PlugAction.OFF){
            holder.on.setSelected(false);
            holder.off.setSelected(true);

        } else {
            holder.on.setSelected(false);
            holder.off.setSelected(false);
        }

        // Both listeners are set again on every bind so they capture the node at this position,
        // not the one from the view's earlier use.
        holder.on.setOnClickListener(v -> {

            hangOnAMoment();

            // The returned result is not handled here; lastAction is set right below, whatever the
            // request's outcome.
            fragment.getAPI().updateControllableNodeAction(fragment.getServiceLocationId(), node.getControllableNodeId(), PlugAction.ON).subscribe();

            node.setLastAction(PlugAction.ON);

            // Redraw so the button selection reflects the new lastAction.
            notifyDataSetChanged();

        });

        holder.off.setOnClickListener(v -> {

            hangOnAMoment();

            fragment.getAPI().updateControllableNodeAction(fragment.getServiceLocationId(), node.getControllableNodeId(), PlugAction.OFF).subscribe();

            node.setLastAction(PlugAction.OFF);

            notifyDataSetChanged();
        });

        return convertView;
    }

    static class ViewHolder {
        public ImageView icon;
        public TextView label;
        public TextView status;

        public ImageView off;
        public ImageView on;
    }

    /**
     * The dialog is shown on the fragment and closed 1500 ms later by a Handler on the calling
     * thread's looper; its timing is not tied to the request finishing.
     */
    private void hangOnAMoment() {
        // Show loading dialog
        final Handler handler = new Handler();
        final ProgressDialog dialog = ProgressDialog.newInstance();
        fragment.showDialog(dialog);

        // Close the dialog again after a short delay
        handler.postDelayed(() -> fragment.closeDialog(dialog), 1500);
    }

}
