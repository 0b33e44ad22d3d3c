/*
 * Lists every InstallDeviceType constant as a row of the item_device_type layout, in declaration
 * order. A private holder caches each row's icon and label views and fills them from the enum's
 * resource ids.
 */
package be.valretro.mobile.android.ui.fragment.install;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.controls.ArrayAdapter;

public class DeviceTypeAdapter extends ArrayAdapter<InstallDeviceType> {

    public DeviceTypeAdapter(final Context context) {
        // Rows follow values() order, so a row position equals the enum ordinal, which
        // InstallChooseTypeFragment relies on when it handles a click.
        super(context, InstallDeviceType.values(), R.layout.item_device_type);
    }

    @Override
    public ArrayAdapter.ViewHolder<InstallDeviceType> getViewHolder(final View view) {
        return new ViewHolder(view);
    }

    private static class ViewHolder implements ArrayAdapter.ViewHolder<InstallDeviceType> {

        private ImageView icon;
        private TextView title;

        private ViewHolder(final View row) {
            this.icon = (ImageView) row.findViewById(R.id.custom_dual_icon);
            this.title = (TextView) row.findViewById(R.id.custom_dual_label);
        }

        @Override
        public void set(final InstallDeviceType item) {
            // Both values are resource ids, so the drawable and string are resolved by the views
            // themselves.
            icon.setImageResource(item.icon);
            title.setText(item.title);
        }

    }
}
