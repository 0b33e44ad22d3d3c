/*
 * Action1 that captures an int, a List, a sensor and realtime values, then passes each
 * FroggeePulseRecord it receives with them to a static FroggeeDataLogger method, so no logger
 * instance is held.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.model.ServiceLocationSensor;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeePulseRecord;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import java.util.List;

import rx.functions.Action1;

final class FroggeeDataLoggerPulseAction implements Action1 {
    private final int number;
    private final Object values;
    private final Object sensor;
    private final Object realtime;

    /**
     * The fields are typed Object and are cast only here. A wrong type given to the constructor
     * therefore shows up as a ClassCastException on the first call, not at construction.
     */
    private final void invoke(Object value) {
        FroggeeDataLogger._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$8(number, (List)values, (ServiceLocationSensor)sensor, (FroggeeRealtimeValues)realtime, (FroggeePulseRecord)value);
    }

    public FroggeeDataLoggerPulseAction(int number, Object values, Object sensor, Object realtime) {
        this.number = number;
        this.values = values;
        this.sensor = sensor;
        this.realtime = realtime;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
