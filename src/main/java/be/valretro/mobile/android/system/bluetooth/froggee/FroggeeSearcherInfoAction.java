/*
 * Action1 that forwards each FroggeeScanner.FroggeeInfo to a FroggeeSearcher method, after the
 * connection stored at construction, so each instance ties the info it receives to one connection.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeSearcherInfoAction implements Action1 {
    private final Object target;
    private final Object connection;

    private final void invoke(Object value) {
        ((FroggeeSearcher)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeSearcher_lambda$4((FroggeeConnection)connection, (FroggeeScanner.FroggeeInfo)value);
    }

    public FroggeeSearcherInfoAction(Object target, Object connection) {
        this.target = target;
        this.connection = connection;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
