/*
 * Action1 that passes each emitted FroggeeSearcher.FroggeeSearchResult to a method of the stored
 * FroggeeDataLogger. A value of another type makes the cast in invoke throw ClassCastException.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Action1;

final class FroggeeDataLoggerSearchResultAction implements Action1 {
    private final Object target;

    private final void invoke(Object value) {
        ((FroggeeDataLogger) target)._be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_mthref_0((FroggeeSearcher.FroggeeSearchResult) value);
    }

    public FroggeeDataLoggerSearchResultAction(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
