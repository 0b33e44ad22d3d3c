/*
 * Action1 that forwards each emitted Long to a FroggeeScannerNew method other than the one
 * FroggeeScannerNewLambda2Action reaches. A non-Long value throws ClassCastException at the cast.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeScannerNewLambda5Action implements Action1 {
    private final Object target;

    private final void invoke(Object value) {
        ((FroggeeScannerNew) target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerNew_lambda$5((Long) value);
    }

    public FroggeeScannerNewLambda5Action(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
