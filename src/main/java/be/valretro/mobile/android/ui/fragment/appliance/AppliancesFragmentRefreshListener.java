/*
 * Turns each SwipeRefreshLayout pull-to-refresh into a no-argument call on the AppliancesFragment
 * kept in f$0, which must be that type for the cast to succeed.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.v4.widget.SwipeRefreshLayout;

final class AppliancesFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object f$0;

    private final void $m$0() {
        ((AppliancesFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_AppliancesFragment_mthref_0();
    }

    public AppliancesFragmentRefreshListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onRefresh() {
        $m$0();
    }
}
