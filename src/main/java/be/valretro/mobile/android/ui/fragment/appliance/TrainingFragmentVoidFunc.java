/*
 * Func1 that maps each emitted item, cast to Void so only null passes, to the value the
 * TrainingFragment in f$0 returns, which flows downstream.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import rx.functions.Func1;

final class TrainingFragmentVoidFunc implements Func1 {
    private final Object f$0;

    private final Object $m$0(Object arg0) {
        return ((TrainingFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_TrainingFragment_lambda$5((Void) arg0);
    }

    public TrainingFragmentVoidFunc(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object call(Object arg0) {
        return $m$0(arg0);
    }
}
