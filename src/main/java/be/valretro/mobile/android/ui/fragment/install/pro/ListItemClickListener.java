/*
 * Adapter click listener that hands the tapped ChannelConfiguration to a handler on the
 * ChannelConfigurationListFragment passed in. ChannelConfigurationsAdapter calls it only for a row
 * whose entry has been bound.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import be.valretro.mobile.android.model.socket.channelconfiguration.ChannelConfiguration;

final class ListItemClickListener implements ChannelConfigurationsAdapter.OnItemClickListener {
    /**
     * The target is stored as Object and cast to the list fragment on each click.
     */
    private final Object target;

    private final void invoke(ChannelConfiguration channelConfiguration) {
        ((ChannelConfigurationListFragment)this.target)._be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationListFragment_mthref_0(channelConfiguration);
    }

    public ListItemClickListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onClicked(ChannelConfiguration channelConfiguration) {
        this.invoke(channelConfiguration);
    }
}
