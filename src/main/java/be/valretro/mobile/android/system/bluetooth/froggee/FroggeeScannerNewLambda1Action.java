/*
 * Action1 that casts each emitted value to Boolean and hands it to a method of the stored
 * FroggeeScannerNew. A null value passes the cast unchanged.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeScannerNewLambda1Action implements Action1 {
    private final Object target;

    private final void invoke(Object value) {
        ((FroggeeScannerNew)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeScannerNew_lambda$1((Boolean)value);
    }

    public FroggeeScannerNewLambda1Action(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
