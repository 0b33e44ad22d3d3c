/*
 * RxJava subscribe callback that binds a connection and one extra argument: each subscription
 * calls the connection's lambda$8 with that argument and the new subscriber.
 */
package be.valretro.mobile.android.system.bluetooth;

import rx.Observable;
import rx.Subscriber;

final class BLEConnectionLambda8Subscribe implements Observable.OnSubscribe
{
    private final Object connection;
    /**
     * Passed through uncast, so its type is whatever lambda$8 accepts; every subscriber receives
     * the same argument.
     */
    private final Object argument;
    
    private final void invoke(final Object o) {
        ((BLEConnection)this.connection)._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$8(this.argument, (Subscriber)o);
    }
    
    public BLEConnectionLambda8Subscribe(final Object connection, final Object argument) {
        this.connection = connection;
        this.argument = argument;
    }
    
    @Override
    public final void call(final Object o) {
        this.invoke(o);
    }
}
