/*
 * Hands each Appliance emitted to this Action1 to a handler on the TrainingFragment kept in f$0;
 * both the item and f$0 are cast on every call, so wrong types throw ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

final class TrainingFragmentApplianceAction implements Action1 {
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((TrainingFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_TrainingFragment_lambda$7((Appliance) arg0);
    }

    public TrainingFragmentApplianceAction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
