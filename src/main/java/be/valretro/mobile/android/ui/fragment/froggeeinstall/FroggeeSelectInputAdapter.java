/*
 * Lists every input as a row with a shared port icon and the input's own label. The icon is fixed
 * when a row holder is created, and binding afterwards only changes the text.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.FroggeeInput;

public class FroggeeSelectInputAdapter extends ArrayAdapter<FroggeeInput> {
    public FroggeeSelectInputAdapter(Context context) {
        super(context, FroggeeInput.values(), R.layout.item_device_type);
    }

    @Override
    public ArrayAdapter.ViewHolder<FroggeeInput> getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder implements ArrayAdapter.ViewHolder<FroggeeInput> {
        private final TextView label;

        private ViewHolder(View view) {
            // The icon is set once here because it is the same for every row; the view is not kept
            // as a field because set never changes it.
            ImageView icon = view.findViewById(R.id.custom_dual_icon);
            icon.setImageResource(R.drawable.icn_list_port);
            label = view.findViewById(R.id.custom_dual_label);
        }

        @Override
        public void set(FroggeeInput type) {
            // Only the label depends on the item.
            label.setText(type.label);
        }
    }
}
