/*
 * Shows channel configurations in a RecyclerView as one title row each and reports taps through
 * OnItemClickListener. The owner replaces the whole list with setChannelConfigurationitems, which
 * redraws every row. onBindViewHolder gives each position's entry to a ViewHolder. The ViewHolder
 * keeps that entry, so a later tap on the row passes the currently bound configuration to the
 * listener.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.valretro.mobile.android.R;
import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;

import java.util.Collections;
import java.util.List;

class ChannelConfigurationsAdapter extends RecyclerView.Adapter<ChannelConfigurationsAdapter.ChannelConfigurationViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener clickListener;
    /**
     * The list starts empty, so getItemCount returns 0 until data is set.
     */
    private List<ChannelConfiguration> mChannelConfigurations = Collections.emptyList();

    ChannelConfigurationsAdapter(Context context, OnItemClickListener clickListener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.clickListener = clickListener;
    }

    @Override
    public ChannelConfigurationsAdapter.ChannelConfigurationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_channel_configuration, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelConfigurationsAdapter.ChannelConfigurationViewHolder holder, int position) {
        holder.set(mChannelConfigurations.get(position));
    }

    @Override
    public int getItemCount() {
        return mChannelConfigurations.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position alone, so it stays tied to the slot rather than to the
        // configuration shown there.
        return position;
    }

    /**
     * The caller's list is stored as given, without a copy, and notifyDataSetChanged rebinds all
     * visible rows.
     */
    public void setChannelConfigurationitems(List<ChannelConfiguration> configurations) {
        mChannelConfigurations = configurations;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClicked(ChannelConfiguration channelConfiguration);
    }

    /**
     * set is the one hook that onBindViewHolder relies on, so each concrete holder must both store
     * and display the entry.
     */
    public abstract class ChannelConfigurationViewHolder extends RecyclerView.ViewHolder {
        public ChannelConfigurationViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void set(ChannelConfiguration channelConfiguration);
    }

    public class ViewHolder extends ChannelConfigurationViewHolder {

        private TextView channelTitleView;
        private ChannelConfiguration channelConfiguration;

        public ViewHolder(View itemView) {
            super(itemView);
            channelTitleView = (TextView) itemView.findViewById(R.id.channel_configuration_title_textview);

            itemView.setClickable(true);
            // The lambda reads channelConfiguration at tap time, so after a rebind it reports the
            // new entry.
            itemView.setOnClickListener(view -> onClicked());
        }

        private void onClicked() {
            // A row that has never been bound has no entry, and a tap on it is ignored.
            if (channelConfiguration == null) {
                return;
            }
            clickListener.onClicked(channelConfiguration);
        }

        @Override
        public void set(ChannelConfiguration channelConfiguration) {
            this.channelConfiguration = channelConfiguration;

            // The title text is built from the configuration using the adapter's Context.
            channelTitleView.setText(channelConfiguration.channelTitle(mContext));
        }
    }
}
