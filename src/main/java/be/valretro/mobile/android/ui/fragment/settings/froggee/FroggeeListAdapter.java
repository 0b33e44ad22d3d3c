/*
 * Backs a ListView with a list of SensorActivation entries, showing each entry's serial number in
 * a row inflated from item_froggee. Rows are recycled through a ViewHolder stored in the view tag.
 * setSensors replaces the whole list and triggers a redraw; until it is called, the list is empty.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.SensorActivation;
import be.valretro.mobile.android.ui.activity.MainActivity;

import java.util.Collections;
import java.util.List;

public class FroggeeListAdapter extends BaseAdapter {

    private final MainActivity activity;
    /**
     * Starts as an empty list, so getCount returns 0 before the first setSensors call.
     */
    private List<SensorActivation> sensors = Collections.emptyList();

    public FroggeeListAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return sensors.size();
    }

    @Override
    public SensorActivation getItem(int position) {
        return sensors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are sensor ids, not positions.
        return sensors.get(position).getSensorId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means there is no row to recycle, so one is inflated and its holder
        // attached; otherwise the holder cached in the tag is reused.
        if (view == null) {
            view = View.inflate(activity, R.layout.item_froggee, null);
            view.setTag(holder = new ViewHolder(view));
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.set(getItem(position));
        return view;
    }

    public void setSensors(List<SensorActivation> sensors) {
        // Keeps the caller's list by reference; notifyDataSetChanged makes the ListView ask again
        // for counts and rows.
        this.sensors = sensors;
        notifyDataSetChanged();
    }

    private class ViewHolder {

        private TextView label;

        public ViewHolder(View view) {
            label = (TextView) view.findViewById(R.id.froggee_label);
        }

        private void set(SensorActivation sensor) {
            label.setText(sensor.getSerialNumber());
        }
    }
}
