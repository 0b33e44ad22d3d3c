/*
 * Feeds every decimals option into a list of check rows. The selection is kept as an ordinal
 * index, and each row compares its item's ordinal to that index to show or hide its check mark.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeDecimals;

public class FroggeeSelectDecimalsAdapter extends ArrayAdapter<FroggeeDecimals> {
    /**
     * -1 matches no ordinal, so no row is checked until setSelected is called.
     */
    private int selected = -1;

    public FroggeeSelectDecimalsAdapter(Context context) {
        super(context, FroggeeDecimals.values(), R.layout.item_check);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeDecimals> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Expects an ordinal position; the data-set refresh rebinds all rows so the previous check
     * disappears.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Not static, so rows can read the adapter's selected field.
     */
    private class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeDecimals> {
        private TextView label;
        private View check;

        public ViewHolder(View view) {
            label = view.findViewById(R.id.custom_dual_label);
            check = view.findViewById(R.id.custom_dual_next);
        }

        @Override
        public void set(FroggeeDecimals item) {
            label.setText(item.text);
            // INVISIBLE keeps the check view's space, so checked and unchecked rows keep the same
            // layout.
            check.setVisibility(selected == item.ordinal() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
