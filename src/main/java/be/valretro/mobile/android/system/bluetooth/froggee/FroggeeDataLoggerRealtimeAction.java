/*
 * Action1 holding a FroggeeDataLogger, a connection, a sensor and two longs. Each
 * FroggeeRealtimeValues it receives is forwarded, together with them, to an instance method of the
 * logger.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Action1;

final class FroggeeDataLoggerRealtimeAction implements Action1 {
    private final long number;
    private final long otherNumber;
    private final Object target;
    private final Object connection;
    private final Object sensor;

    /**
     * The order here is number, connection, sensor, otherNumber, value, which differs from the
     * constructor's order. Both longs share a type, so swapping them would compile unnoticed.
     */
    private final void invoke(Object value) {
        ((FroggeeDataLogger)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$6(number, (FroggeeConnection)connection, (ServiceLocationSensor)sensor, otherNumber, (FroggeeRealtimeValues)value);
    }

    public FroggeeDataLoggerRealtimeAction(long number, long otherNumber, Object target, Object connection, Object sensor) {
        this.number = number;
        this.otherNumber = otherNumber;
        this.target = target;
        this.connection = connection;
        this.sensor = sensor;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
