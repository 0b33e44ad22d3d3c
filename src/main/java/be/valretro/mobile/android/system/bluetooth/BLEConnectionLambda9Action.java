/*
 * Zero-argument RxJava action that repeats one fixed call: connection, argument and subscriber are
 * captured at construction, and each call() passes them to the connection's lambda$9.
 */
package be.valretro.mobile.android.system.bluetooth;

import rx.Subscriber;
import rx.functions.Action0;

final class BLEConnectionLambda9Action implements Action0
{
    private final Object connection;
    private final Object argument;
    /**
     * Unlike in BLEConnectionLambda8Subscribe, the subscriber is fixed up front rather than
     * supplied per call, so this action always targets the one subscriber it was built with.
     */
    private final Object subscriber;
    
    private final void invoke() {
        ((BLEConnection)this.connection)._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$9(this.argument, (Subscriber)this.subscriber);
    }
    
    public BLEConnectionLambda9Action(final Object connection, final Object argument, final Object subscriber) {
        this.connection = connection;
        this.argument = argument;
        this.subscriber = subscriber;
    }
    
    @Override
    public final void call() {
        this.invoke();
    }
}
