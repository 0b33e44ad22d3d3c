/*
 * Lists every dial type in fixed-height rows, each showing the type's own icon and label. The
 * adapter keeps no selection state of its own; it only maps enum constants onto row views through
 * the ArrayAdapter view-holder contract.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeDialsType;

public class FroggeeSelectDialsAdapter extends ArrayAdapter<FroggeeDialsType> {

    public FroggeeSelectDialsAdapter(Context context) {
        super(context, FroggeeDialsType.values(), R.layout.item_device_type_fixedheight);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeDialsType> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the row's icon and label views so that set only swaps their resources.
     */
    public static class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeDialsType> {
        private final ImageView icon;
        private final TextView label;

        /**
         * Private, so holders are only created through getViewHolder.
         */
        private ViewHolder(View view) {
            icon = view.findViewById(R.id.custom_dual_icon);
            label = view.findViewById(R.id.custom_dual_label);
        }

        @Override
        public void set(FroggeeDialsType type) {
            // Both the icon and the label come from the enum constant, so adding a dial type needs
            // no change here.
            icon.setImageResource(type.icon);
            label.setText(type.label);
        }
    }
}
