/*
 * Calls an ApplianceDetailFragment handler with two Appliance values: one fixed at construction
 * and the one each call receives.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

final class ApplianceDetailFragmentApplianceAction7 implements Action1 {
    private final Object f$0;
    private final Object f$1;

    private final void $m$0(Object arg0) {
        ((ApplianceDetailFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$7((Appliance) this.f$1, (Appliance) arg0);
    }

    /**
     * obj is the fragment; obj2 is the fixed Appliance, passed before the emitted one.
     */
    public ApplianceDetailFragmentApplianceAction7(Object obj, Object obj2) {
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
