/*
 * Forwards each GraphDetailTotals that an RxJava Action1 receives to a handler method on an
 * ApplianceChannelFragment.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.GraphDetailTotals;

import rx.functions.Action1;

final class ApplianceChannelFragmentGraphDetailTotalsAction implements Action1 {
    private final Object f$0;

    /**
     * Both casts happen per call; a null arg0 passes the cast and reaches the handler as null.
     */
    private final void $m$0(Object arg0) {
        ((ApplianceChannelFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceChannelFragment_lambda$7((GraphDetailTotals) arg0);
    }

    public ApplianceChannelFragmentGraphDetailTotalsAction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
