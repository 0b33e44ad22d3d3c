/*
 * Observable.OnSubscribe that, on every subscription, calls a FroggeeSearcher method with the new
 * Subscriber and the query string captured at construction. Repeated subscriptions reuse the same
 * query and searcher.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.Observable;
import rx.Subscriber;

final class FroggeeSearcherOnSubscribe implements Observable.OnSubscribe {
    private final Object target;
    private final Object query;

    private final void invoke(Object subscriber) {
        ((FroggeeSearcher)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeSearcher_lambda$1((String)query, (Subscriber)subscriber);
    }

    public FroggeeSearcherOnSubscribe(Object target, Object query) {
        this.target = target;
        this.query = query;
    }

    @Override
    public final void call(Object subscriber) {
        invoke(subscriber);
    }
}
