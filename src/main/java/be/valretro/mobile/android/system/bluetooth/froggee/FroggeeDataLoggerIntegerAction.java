/*
 * Action1 bound to a FroggeeDataLogger, a sensor, a connection and two longs, which forwards each
 * Integer it receives with them to a method of that logger.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.model.ServiceLocationSensor;

import rx.functions.Action1;

final class FroggeeDataLoggerIntegerAction implements Action1 {
    private final long number;
    private final long otherNumber;
    private final Object target;
    private final Object sensor;
    private final Object connection;

    /**
     * The two longs are not adjacent in this call, with number first and otherNumber fourth. Both
     * are long, so swapping them would still compile and go unnoticed.
     */
    private final void invoke(Object value) {
        ((FroggeeDataLogger)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$4(number, (ServiceLocationSensor)sensor, (FroggeeConnection)connection, otherNumber, (Integer)value);
    }

    public FroggeeDataLoggerIntegerAction(long number, long otherNumber, Object target, Object sensor, Object connection) {
        this.number = number;
        this.otherNumber = otherNumber;
        this.target = target;
        this.sensor = sensor;
        this.connection = connection;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
