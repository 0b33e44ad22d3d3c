/*
 * Turns a BLEConnection into an RxJava subscribe callback: every subscriber that arrives is handed
 * to that connection's lambda$3 method.
 */
package be.valretro.mobile.android.system.bluetooth;

import rx.Observable;
import rx.Subscriber;

final class BLEConnectionLambda3Subscribe implements Observable.OnSubscribe
{
    /**
     * Kept as Object and cast on each call, so a value that is not a BLEConnection fails only when
     * someone subscribes.
     */
    private final Object connection;
    
    private final void invoke(final Object o) {
        ((BLEConnection)this.connection)._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$3((Subscriber)o);
    }
    
    public BLEConnectionLambda3Subscribe(final Object connection) {
        this.connection = connection;
    }
    
    @Override
    public final void call(final Object o) {
        this.invoke(o);
    }
}
