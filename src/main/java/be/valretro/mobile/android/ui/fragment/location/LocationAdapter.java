/*
 * Shows a list of service locations, one row per location, with its name and a check mark on the
 * row whose id matches the location held in GlobalState. Rows are recycled. Each inflated row
 * keeps a ViewHolder in its tag, so later calls only rebind the text and the check. The list is
 * held by reference, so its owner can change the contents and then call notifyDataSetChanged.
 */
package be.valretro.mobile.android.ui.fragment.location;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import be.valretro.mobile.android.GlobalState;
import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ServiceLocation;

import java.util.List;

class LocationAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the owning fragment. Its size and order decide every position lookup in this
     * adapter.
     */
    private final List<ServiceLocation> mServiceLocations;

    LocationAdapter(Context context,
                    List<ServiceLocation> serviceLocations) {
        mContext = context;
        mServiceLocations = serviceLocations;
    }

    @Override
    public int getCount() {
        return mServiceLocations.size();
    }

    @Override
    public Object getItem(int i) {
        return mServiceLocations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, so an id follows the slot and not the location.
        return i;
    }

    @Override
    public View getView(int i,
                        View view,
                        ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means there is nothing to recycle. Otherwise the tag set below returns the
        // holder, so findViewById is not called again.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_location, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else holder = (ViewHolder) view.getTag();

        holder.setItem(mServiceLocations.get(i));
        return view;
    }

    private class ViewHolder {
        private TextView name;
        private View check;

        public ViewHolder(View v) {
            this.name = (TextView) v.findViewById(R.id.item_location_name);
            this.check = v.findViewById(R.id.item_location_check);
        }

        public void setItem(ServiceLocation loc) {
            this.name.setText(loc.getName());
            ServiceLocation current = GlobalState.getServiceLocation();
            if (current != null) {
                // Rows are matched by id, not by object identity, so a separate copy of the
                // current location still marks its row.
                check.setVisibility(current.getId() == loc.getId()? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
