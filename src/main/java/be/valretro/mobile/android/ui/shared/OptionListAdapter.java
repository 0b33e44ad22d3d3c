/*
 * Shows an array of OptionItem rows and marks the selected one with a check view. Tapping a row
 * makes it the selection, passes it to the onSelected callback, then rebinds every row so only the
 * matching item shows its check. Selection is compared by reference, so selected must be one of
 * the array's own instances to be marked.
 */
package be.valretro.mobile.android.ui.shared;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.util.IConsumer;

public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionItemVH> {

    private final LayoutInflater inflater;
    private final OptionItem[] items;
    private final IConsumer<OptionItem> onSelected;
    private OptionItem selected;

    public OptionListAdapter(Context context, OptionItem[] items, OptionItem selected, IConsumer<OptionItem> onSelected) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selected = selected;
        this.onSelected = onSelected;
    }

    /**
     * Runs the caller's callback before the full refresh, and the callback already sees the new
     * value through getSelected.
     */
    private void onSelected(OptionItem item) {
        selected = item;
        onSelected.accept(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public OptionItem getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(OptionItemVH holder, int position) {
        holder.set(items[position]);
    }

    @Override
    public OptionItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionItemVH(inflater.inflate(R.layout.item_check, parent, false));
    }

    /**
     * Changes the selection and redraws, without calling the callback.
     */
    public void setSelected(OptionItem item) {
        this.selected = item;
        notifyDataSetChanged();
    }

    public class OptionItemVH extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView label;
        private final View check;
        private OptionItem item;

        public OptionItemVH(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.custom_dual_icon);
            label = (TextView) view.findViewById(R.id.custom_dual_label);
            check = view.findViewById(R.id.custom_dual_next);
            view.setClickable(true);
            // Reads item when clicked, not when built, so the listener follows whatever item the
            // holder was last bound to.
            view.setOnClickListener(v -> onSelected(item));
        }

        public void set(OptionItem item) {
            this.item = item;
            icon.setImageResource(item.iconRes);
            label.setText(item.labelRes);
            // INVISIBLE rather than GONE keeps the check's layout space in unchecked rows.
            check.setVisibility(item == selected ? View.VISIBLE : View.INVISIBLE);
        }

    }

}
