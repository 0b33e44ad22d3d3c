/*
 * List adapter that shows every FroggeeLeakLevel value in item_check rows. Each row shows the
 * level's description string and a check mark that is visible only on the selected level.
 * setSelected stores the choice and redraws all rows.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeLeakLevel;

public class FroggeeInstallLeakLevelAdapter extends ArrayAdapter<FroggeeLeakLevel> {

    /**
     * Null means no row shows a check mark.
     */
    private FroggeeLeakLevel selected = null;

    public FroggeeInstallLeakLevelAdapter(Context context) {
        super(context, FroggeeLeakLevel.values(), R.layout.item_check);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeLeakLevel> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setSelected(FroggeeLeakLevel selected) {
        this.selected = selected;
        // Rebinds the visible rows so the old check mark disappears and the new one appears.
        notifyDataSetChanged();
    }

    private class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeLeakLevel> {
        private TextView label;
        private View check;

        public ViewHolder(View view) {
            label = (TextView) view.findViewById(R.id.custom_dual_label);
            check = view.findViewById(R.id.custom_dual_next);
        }

        @Override
        public void set(FroggeeLeakLevel value) {
            label.setText(context.getString(value.description));
            // INVISIBLE rather than GONE keeps the row layout the same whether or not it is
            // checked.
            this.check.setVisibility(selected == value ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
