/*
 * Action1 that forwards each FroggeeIntervalRecordSettings it receives to a FroggeeDataLogger
 * method, with the stored int first and the stored connection second.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeIntervalRecordSettings;

import rx.functions.Action1;

final class FroggeeDataLoggerSettingsAction implements Action1 {
    private final int number;
    private final Object target;
    private final Object connection;

    /**
     * Target and connection are cast on every call, so a mismatched object passed to the
     * constructor fails here rather than when the action is built.
     */
    private final void invoke(Object value) {
        ((FroggeeDataLogger)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$5(number, (FroggeeConnection)connection, (FroggeeIntervalRecordSettings)value);
    }

    public FroggeeDataLoggerSettingsAction(int number, Object target, Object connection) {
        this.number = number;
        this.target = target;
        this.connection = connection;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
