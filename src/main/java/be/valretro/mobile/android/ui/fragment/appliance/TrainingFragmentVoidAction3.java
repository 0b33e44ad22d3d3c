/*
 * Runs a handler on the TrainingFragment kept in f$0 for each emitted item; the item is cast to
 * Void, so only null items get past the cast.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import rx.functions.Action1;

final class TrainingFragmentVoidAction3 implements Action1 {
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((TrainingFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_TrainingFragment_lambda$3((Void) arg0);
    }

    public TrainingFragmentVoidAction3(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
