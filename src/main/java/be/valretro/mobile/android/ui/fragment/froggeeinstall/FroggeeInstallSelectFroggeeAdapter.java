/*
 * List adapter for the device-discovery screen. Row 0 is a header with a running animation, the
 * SDK level and a device counter; each later row shows the serial of one discovered device. add
 * ignores any device whose address is already known, appends the rest, refreshes the counter and
 * notifies the list. The counter view is captured only when the header is drawn, so updates made
 * before then appear once the header is built.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.ui.activity.MainActivity;
import be.valretro.mobile.android.ui.fragment.froggeeinstall.state.DiscoveredFroggee;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FroggeeInstallSelectFroggeeAdapter extends BaseAdapter {

    private final MainActivity activity;
    private final List<DiscoveredFroggee> froggees = new ArrayList<>();
    /**
     * Addresses seen so far. add checks them so that each device appears in the list once, even
     * when it is discovered repeatedly.
     */
    private final Set<String> froggeeAddresses = new HashSet<>();

    /**
     * Header counter captured in getView. It is null until the header row has been drawn, and
     * until then updateDeviceCounter does nothing.
     */
    private TextView deviceCounter;

    public FroggeeInstallSelectFroggeeAdapter(MainActivity activity) {
        this.activity = activity;
    }

    private void updateDeviceCounter() {
        if (deviceCounter != null)
            deviceCounter.setText(Integer.toString(froggees.size())
                    + " "
                    + activity.getString(R.string.gwm_gen_devices_detected));
    }

    public void add(DiscoveredFroggee froggee) {
        if (froggeeAddresses.contains(froggee.device.getAddress())) {
            return;
        }

        froggeeAddresses.add(froggee.device.getAddress());
        froggees.add(froggee);
        updateDeviceCounter();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the header, so three devices give a count of 4.
        return 1 + froggees.size();
    }

    @Override
    public DiscoveredFroggee getItem(int position) {
        // Position 0 is the header and has no item; position 2 maps to froggees.get(1).
        return position == 0 ? null : froggees.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The header gets id -1 and device rows get ids from 0 upward.
        return position - 1;
    }

    private class ViewHolder {

        private final TextView serial;

        public ViewHolder(View view) {
            this.serial = ((TextView) view.findViewById(R.id.froggee_serial));
        }

        public void set(DiscoveredFroggee froggee) {
            serial.setText(froggee.serial);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The header is inflated anew on every call and convertView is ignored. Its tag
            // therefore stays null, and it is never reused as a device row.
            convertView = View.inflate(activity, R.layout.item_install_froggee_connect_header, null);

            AnimationDrawable animation = (AnimationDrawable) ((ImageView) convertView.findViewById(R.id.connecting_animation)).getDrawable();
            animation.start();

            ((TextView) convertView.findViewById(R.id.connecting_sdk_version)).setText(Integer.toString(Build.VERSION.SDK_INT));
            deviceCounter = (TextView) convertView.findViewById(R.id.connecting_counter);

            // With no devices yet, the counter shows the scanning string instead of a count of
            // zero.
            if (this.froggees.isEmpty()) {
                deviceCounter.setText(R.string.gwm_gen_Scanning1);
            } else {
                deviceCounter.setText(Integer.toString(this.froggees.size())
                        + " "
                        + activity.getString(R.string.gwm_gen_devices_detected));
            }
            return convertView;
        } else {
            // A recycled view without a holder tag, such as an old header, is not reused; a fresh
            // device row is inflated instead.
            ViewHolder holder = (convertView == null || convertView.getTag() == null) ? null : (ViewHolder) convertView.getTag();

            if (holder == null) {
                convertView = View.inflate(activity, R.layout.item_discovered_froggee, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            holder.set(getItem(position));

            return convertView;
        }
    }
}
