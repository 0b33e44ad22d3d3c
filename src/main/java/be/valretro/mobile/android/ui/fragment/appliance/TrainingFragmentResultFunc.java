/*
 * Func1 that pairs the HashMap given at construction (f$1) with each emitted
 * ConfirmationDialog.Result and returns what the TrainingFragment in f$0 makes of the pair.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.ui.dialog.ConfirmationDialog;

import java.util.HashMap;

import rx.functions.Func1;

final class TrainingFragmentResultFunc implements Func1 {
    private final Object f$0;
    /**
     * Stored by reference, not copied, so every call sees the same map, including changes made to
     * it between calls.
     */
    private final Object f$1;

    private final Object $m$0(Object arg0) {
        return ((TrainingFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_TrainingFragment_lambda$4((HashMap) this.f$1, (ConfirmationDialog.Result) arg0);
    }

    public TrainingFragmentResultFunc(Object obj, Object obj2) {
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object call(Object arg0) {
        return $m$0(arg0);
    }
}
