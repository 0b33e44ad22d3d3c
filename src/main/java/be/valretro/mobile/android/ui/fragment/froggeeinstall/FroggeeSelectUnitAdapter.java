/*
 * Shows every sensor channel unit in a RecyclerView as a check row labelled with its name and
 * unit. Unlike the other adapters here, it extends RecyclerView.Adapter directly and reports row
 * taps itself through the consumer, passing the unit bound to that row. A separate setSelected
 * call moves the check mark.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorChannelUnit;
import be.valretro.mobile.android.util.IConsumer;

import lombok.val;

public class FroggeeSelectUnitAdapter extends RecyclerView.Adapter<FroggeeSelectUnitAdapter.ViewHolder> {
    private final Context context;
    private final IConsumer<SensorChannelUnit> onSelected;

    /**
     * Null matches no unit, so no row is checked until setSelected is called.
     */
    private SensorChannelUnit selected = null;

    public FroggeeSelectUnitAdapter(Context context, IConsumer<SensorChannelUnit> onSelected) {
        this.context = context;
        this.onSelected = onSelected;
    }

    @Override
    public int getItemCount() {
        // The count and the positions both follow enum order, so position n always binds
        // values()[n].
        return SensorChannelUnit.values().length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.set(SensorChannelUnit.values()[position]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_check, parent, false);
        return new ViewHolder(view);
    }

    /**
     * A row tap only calls the consumer, so the caller must call this to move the check mark.
     */
    public void setSelected(SensorChannelUnit selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView label;
        private View check;
        /**
         * Updated on every bind, so a recycled row reports the unit it currently shows.
         */
        private SensorChannelUnit item;

        public ViewHolder(View view) {
            super(view);

            label = view.findViewById(R.id.custom_dual_label);
            check = view.findViewById(R.id.custom_dual_next);
            view.setClickable(true);
            // The listener is attached once per holder and reads item when clicked, not when
            // created.
            view.setOnClickListener((view2) -> onSelected.accept(item));
        }

        public void set(SensorChannelUnit item) {
            this.item = item;
            // A text resolving to "Flow" with unit "l/h" gives the label "Flow (l/h)".
            label.setText(context.getString(item.text) + " (" + item.unit + ")");
            // An identity comparison is enough because units are enum constants.
            check.setVisibility(selected == item ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
