/*
 * Adapts a stored list into an RxJava subscribe callback: on each subscription, the list and the
 * new subscriber go to BLEConnection.access$3300.
 */
package be.valretro.mobile.android.system.bluetooth;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class BLEConnectionAccess3300Subscribe implements Observable.OnSubscribe
{
    private final Object list;
    
    /**
     * Both casts happen only when a subscriber arrives, so a wrong type fails then, not at
     * construction.
     */
    private final void invoke(final Object o) {
        BLEConnection.access$3300((List)this.list, (Subscriber)o);
    }
    
    public BLEConnectionAccess3300Subscribe(final Object list) {
        this.list = list;
    }
    
    @Override
    public final void call(final Object o) {
        this.invoke(o);
    }
}
