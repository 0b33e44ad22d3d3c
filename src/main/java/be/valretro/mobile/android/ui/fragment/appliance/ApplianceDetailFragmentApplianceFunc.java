/*
 * Maps each Appliance to what an ApplianceDetailFragment handler returns, as an RxJava Func1.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Func1;

final class ApplianceDetailFragmentApplianceFunc implements Func1 {
    private final Object f$0;

    private final Object $m$0(Object arg0) {
        // The result goes back unchanged as Object; its real type comes from the fragment method.
        return ((ApplianceDetailFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$5((Appliance) arg0);
    }

    public ApplianceDetailFragmentApplianceFunc(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object call(Object arg0) {
        return $m$0(arg0);
    }
}
