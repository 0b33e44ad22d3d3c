/*
 * Forwards each emitted GraphDetailConsumptionsList to an ApplianceChannelFragment handler
 * together with a ConsumptionType and Date fixed at construction.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.ConsumptionType;
import be.valretro.mobile.android.model.GraphDetailConsumptionsList;

import java.util.Date;

import rx.functions.Action1;

final class ApplianceChannelFragmentGraphDetailConsumptionsAction implements Action1 {
    private final Object f$0;
    private final Object f$1;
    private final Object f$2;

    private final void $m$0(Object arg0) {
        ((ApplianceChannelFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceChannelFragment_lambda$5((ConsumptionType) this.f$1, (Date) this.f$2, (GraphDetailConsumptionsList) arg0);
    }

    /**
     * Arguments are the fragment, the ConsumptionType and the Date, in that order; they are cast
     * only when call runs, so a mismatch fails then with ClassCastException.
     */
    public ApplianceChannelFragmentGraphDetailConsumptionsAction(Object obj, Object obj2, Object obj3) {
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
