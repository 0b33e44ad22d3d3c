/*
 * Action1 that casts each emitted value to Long and forwards it to a method of the stored
 * FroggeeScannerNew, keeping no other state.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeScannerNewLambda2Action implements Action1 {
    private final Object target;

    private final void invoke(Object value) {
        ((FroggeeScannerNew)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerNew_lambda$2((Long)value);
    }

    public FroggeeScannerNewLambda2Action(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
