/*
 * Forwards each value an RxJava Action1 receives to an ApplianceChannelFragment handler, cast as a
 * ConsumptionTotalList.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.ConsumptionTotalList;

import rx.functions.Action1;

final class ApplianceChannelFragmentConsumptionTotalsAction implements Action1 {
    /**
     * Cast to ApplianceChannelFragment only when call runs, so a wrong type fails then, not here.
     */
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((ApplianceChannelFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceChannelFragment_lambda$4((ConsumptionTotalList) arg0);
    }

    public ApplianceChannelFragmentConsumptionTotalsAction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
