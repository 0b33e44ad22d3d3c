/*
 * Feeds a RecyclerView with one row per node type, showing each type's country-dependent small
 * image and its name, and reports taps to the listener given at construction. The type list starts
 * empty, so no row exists until setControllableNodeTypes supplies one. onCreateViewHolder inflates
 * a row and wraps it in the concrete ViewHolder. onBindViewHolder then passes the type at that
 * position and the stored country code to the holder's set, which draws the row and remembers the
 * type for the click handler.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ControllableNodeTypeEnum;

import java.util.Collections;
import java.util.List;

public class ControllableNodeTypesAdapter
        extends RecyclerView.Adapter<ControllableNodeTypesAdapter.ControllableNodeTypeViewHolder> {

    private final Context mContext;
    /**
     * Empty until setControllableNodeTypes runs, so getItemCount returns zero and nothing is bound
     * before then.
     */
    private List<ControllableNodeTypeEnum> mTypes = Collections.emptyList();

    private final LayoutInflater inflater;

    /**
     * Fixed at construction and passed on every bind; it decides which small image each type
     * shows.
     */
    private String countryCode;

    public interface OnItemClickListener {
        public void onClicked(ControllableNodeTypeEnum clickedNodeType);
    };
    private OnItemClickListener clickListener;

    public ControllableNodeTypesAdapter(
            Context context, OnItemClickListener clickListener, String countryCode) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.countryCode = countryCode;
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    @Override
    public void onBindViewHolder(ControllableNodeTypeViewHolder holder, int position) {
        holder.set(mTypes.get(position), countryCode);
    }

    @Override
    public ControllableNodeTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_controllable_node_type, parent, false);
        // The concrete ViewHolder is returned under the abstract holder type, so the set call in
        // onBindViewHolder runs ViewHolder's version.
        return new ViewHolder(view);
    }

    /**
     * Lets the adapter bind a row through set alone, without knowing which child views the row
     * has.
     */
    public abstract class ControllableNodeTypeViewHolder extends RecyclerView.ViewHolder {
        public ControllableNodeTypeViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void set(ControllableNodeTypeEnum type, String countryCode);
    }

    public class ViewHolder extends ControllableNodeTypeViewHolder {

        private ImageView nodeTypeImageView;
        private TextView nodeTypeTitleView;

        /**
         * Type last bound to this row; because recycled rows overwrite it in set, a click reports
         * the type currently shown.
         */
        private ControllableNodeTypeEnum controllableNodeTypeEnum;

        public ViewHolder(View itemView) {
            super(itemView);

            nodeTypeImageView = (ImageView) itemView.findViewById(R.id.controllable_node_type_image);
            nodeTypeTitleView = (TextView) itemView.findViewById(R.id.controllable_node_type_text);

            itemView.setClickable(true);
            // The listener reads the bound type at click time instead of capturing one here, since
            // the holder is created before any type is bound.
            itemView.setOnClickListener(v -> onClicked());
        }

        private void onClicked() {
            if (controllableNodeTypeEnum == null) {
                return;//List of type not yet configured so a plug cannot be clicked
            }
            clickListener.onClicked(controllableNodeTypeEnum);
        }

        @Override
        public void set(ControllableNodeTypeEnum controllableNodeTypeEnum, String countryCode) {
            this.controllableNodeTypeEnum = controllableNodeTypeEnum;

            nodeTypeImageView.setImageResource(
                    controllableNodeTypeEnum.getSmallImageIdForCountryCode(countryCode));
            nodeTypeTitleView.setText(controllableNodeTypeEnum.nameResId);
        }

    }

    public void setControllableNodeTypes(List<ControllableNodeTypeEnum> controllableNodeTypes) {
        // Keeps the caller's list reference; later edits to that list reach the screen only after
        // another notify.
        mTypes = controllableNodeTypes;
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }
}
