/*
 * Adapts a Runnable into an RxJava Action1: each value passed to call() goes, together with the
 * stored Runnable, to BLEConnection's static lambda$7 method.
 */
package be.valretro.mobile.android.system.bluetooth;

import rx.functions.Action1;

final class BLEConnectionLambda7Action implements Action1
{
    private final Object runnable;
    
    private final void invoke(final Object o) {
        // Static call, so no connection instance is captured here.
        BLEConnection._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$7((Runnable)this.runnable, o);
    }
    
    public BLEConnectionLambda7Action(final Object runnable) {
        this.runnable = runnable;
    }
    
    @Override
    public final void call(final Object o) {
        this.invoke(o);
    }
}
