/*
 * Routes TimelineAdapter item clicks to an ApplianceChannelFragment, passing the clicked int
 * unchanged to the fragment's handler method.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.ui.fragment.consumption.adapters.TimelineAdapter;

final class ApplianceChannelFragmentTimelineItemClickListener implements TimelineAdapter.OnItemClickListener {
    private final Object f$0;

    /**
     * The clicked int is forwarded with no range check or conversion.
     */
    private final void $m$0(int arg0) {
        ((ApplianceChannelFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_ApplianceChannelFragment_mthref_0(arg0);
    }

    public ApplianceChannelFragmentTimelineItemClickListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onClicked(int arg0) {
        $m$0(arg0);
    }
}
