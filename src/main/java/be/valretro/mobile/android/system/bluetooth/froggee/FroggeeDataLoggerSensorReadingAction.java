/*
 * Action1 that feeds each SensorReading it receives to a FroggeeDataLogger method, together with a
 * stored sensor, connection and long.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.model.SensorReading;
import be.valretro.mobile.android.model.ServiceLocationSensor;

import rx.functions.Action1;

final class FroggeeDataLoggerSensorReadingAction implements Action1 {
    private final long number;
    private final Object target;
    private final Object sensor;
    private final Object connection;

    /**
     * The long is first in the constructor but third here, after sensor and connection. The
     * reading itself is always the last argument.
     */
    private final void invoke(Object value) {
        ((FroggeeDataLogger)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$3((ServiceLocationSensor)sensor, (FroggeeConnection)connection, number, (SensorReading)value);
    }

    public FroggeeDataLoggerSensorReadingAction(long number, Object target, Object sensor, Object connection) {
        this.number = number;
        this.target = target;
        this.sensor = sensor;
        this.connection = connection;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
