/*
 * Lists every install type as a check row with its icon and label, and keeps the selection as the
 * enum value itself. setSelected stores the value and refreshes the list, and each row compares
 * its own type to it to decide whether the check mark shows.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

public class FroggeeUpdateTypeAdapter extends ArrayAdapter<FroggeeInstallType> {
    /**
     * Null until setSelected is called, and then no row is checked.
     */
    private FroggeeInstallType selected;

    public FroggeeUpdateTypeAdapter(Context context) {
        super(context, FroggeeInstallType.values(), R.layout.item_check);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeInstallType> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public void setSelected(FroggeeInstallType selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Not static, so rows can read the adapter's selected field.
     */
    public class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeInstallType> {
        private final ImageView icon;
        private final TextView label;
        private final View check;

        private ViewHolder(View view) {
            icon = view.findViewById(R.id.custom_dual_icon);
            label = view.findViewById(R.id.custom_dual_label);
            check = view.findViewById(R.id.custom_dual_next);
        }

        @Override
        public void set(FroggeeInstallType type) {
            icon.setImageResource(type.icon);
            label.setText(type.label);
            // GONE collapses the check view on unselected rows, unlike the INVISIBLE used by the
            // decimals adapter.
            check.setVisibility(selected == type ? View.VISIBLE : View.GONE);
        }
    }
}
