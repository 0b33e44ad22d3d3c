/*
 * Func1 that maps each emitted HashMap to whatever the TrainingFragment in f$0 returns for it,
 * passing that raw Object result downstream unchanged.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import java.util.HashMap;

import rx.functions.Func1;

final class TrainingFragmentMapFunc implements Func1 {
    private final Object f$0;

    private final Object $m$0(Object arg0) {
        return ((TrainingFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_TrainingFragment_mthref_0((HashMap) arg0);
    }

    public TrainingFragmentMapFunc(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object call(Object arg0) {
        return $m$0(arg0);
    }
}
