/*
 * SwipeRefreshLayout listener that forwards each pull-to-refresh to a no-argument handler on the
 * ChannelConfigurationListFragment passed to the constructor.
 */
package be.valretro.mobile.android.ui.fragment.install.pro;

import android.support.v4.widget.SwipeRefreshLayout;

final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The target is kept as Object and cast on each refresh.
     */
    private final Object target;

    private final void invoke() {
        ((ChannelConfigurationListFragment)this.target)._be_valretro_mobile_android_ui_fragment_install_pro_ChannelConfigurationListFragment_mthref_1();
    }

    public ListRefreshListener(Object object) {
        this.target = object;
    }

    @Override
    public final void onRefresh() {
        this.invoke();
    }
}
