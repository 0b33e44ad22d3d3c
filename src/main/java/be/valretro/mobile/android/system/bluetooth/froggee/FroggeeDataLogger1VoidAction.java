/*
 * Stateless Action1 that casts each emitted value to Void and hands it to a static method of
 * FroggeeDataLogger$1, so any non-null value fails that cast.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeDataLogger1VoidAction implements Action1 {
    private final void invoke(Object value) {
        FroggeeDataLogger$1._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger$1_lambda$10((Void)value);
    }

    public FroggeeDataLogger1VoidAction() {
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
