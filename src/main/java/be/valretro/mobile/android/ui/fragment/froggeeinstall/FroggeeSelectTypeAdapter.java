/*
 * Lists every install type in fixed-height rows, each showing the type's own icon and label. The
 * adapter holds no selection; it only maps enum constants onto row views through the ArrayAdapter
 * view-holder contract.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInstallType;

public class FroggeeSelectTypeAdapter extends ArrayAdapter<FroggeeInstallType> {

    public FroggeeSelectTypeAdapter(Context context) {
        super(context, FroggeeInstallType.values(), R.layout.item_device_type_fixedheight);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeInstallType> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the row's icon and label views so that binding only swaps their resources.
     */
    public static class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeInstallType> {
        private final ImageView icon;
        private final TextView label;

        /**
         * Private, so holders are only created by getViewHolder.
         */
        private ViewHolder(View view) {
            icon = view.findViewById(R.id.custom_dual_icon);
            label = view.findViewById(R.id.custom_dual_label);
        }

        @Override
        public void set(FroggeeInstallType type) {
            // The icon and label resource ids both come from the enum constant.
            icon.setImageResource(type.icon);
            label.setText(type.label);
        }
    }
}
