/*
 * Turns each SwipeRefreshLayout pull-to-refresh into a no-argument call on the
 * ApplianceEventsFragment kept in f$0, which must be that type for the cast to succeed.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.support.v4.widget.SwipeRefreshLayout;

final class ApplianceEventsFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final Object f$0;

    private final void $m$0() {
        ((ApplianceEventsFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_ApplianceEventsFragment_mthref_0();
    }

    public ApplianceEventsFragmentRefreshListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onRefresh() {
        $m$0();
    }
}
