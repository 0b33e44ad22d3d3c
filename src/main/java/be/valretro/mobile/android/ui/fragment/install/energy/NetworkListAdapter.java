/*
 * Shows ValretroHotspotNetwork items in rows of the item_network layout. getViewHolder wraps a row
 * view in a NetworkViewHolder, and the holder's set method shows the item's strength icon and
 * ssid.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.ValretroHotspotNetwork;
import be.valretro.mobile.android.ui.controls.ListAdapter;

public class NetworkListAdapter extends ListAdapter<ValretroHotspotNetwork>
{
    public NetworkListAdapter(Context context)
    {
        super(context, R.layout.item_network);
    }

    @Override
    public ViewHolder<ValretroHotspotNetwork> getViewHolder(View view)
    {
        return new NetworkViewHolder(view);
    }

    private class NetworkViewHolder implements ViewHolder<ValretroHotspotNetwork>
    {
        private ImageView strength;
        private TextView name;

        /**
         * Looks up both child views once, so each later set call skips the lookup.
         */
        public NetworkViewHolder(View view)
        {
            this.strength = (ImageView) view.findViewById(R.id.network_item_strength);
            this.name = (TextView) view.findViewById(R.id.network_item_name);
        }

        @Override
        public void set(ValretroHotspotNetwork item)
        {
            this.strength.setImageResource(item.getStrengthIcon());
            this.name.setText(item.ssid);
        }
    }
}
