/*
 * Action1 that calls a FroggeeDataLogger method with a stored long, sensor and search result on
 * each Void emission, so the work runs after a signal that carries no payload.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import be.valretro.mobile.android.model.ServiceLocationSensor;

import rx.functions.Action1;

final class FroggeeDataLoggerSearchVoidAction implements Action1 {
    private final long number;
    private final Object target;
    private final Object sensor;
    private final Object result;

    /**
     * A cast to Void succeeds only for null, so the final argument is always null.
     */
    private final void invoke(Object value) {
        ((FroggeeDataLogger)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$2(number, (ServiceLocationSensor)sensor, (FroggeeSearcher.FroggeeSearchResult)result, (Void)value);
    }

    public FroggeeDataLoggerSearchVoidAction(long number, Object target, Object sensor, Object result) {
        this.number = number;
        this.target = target;
        this.sensor = sensor;
        this.result = result;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
