/*
 * RxJava OnSubscribe that registers each incoming subscriber with the stored MainActivity through
 * addResultSubscriber, under the id captured at construction. Every new subscription makes that
 * call again.
 */
package be.valretro.mobile.android.ui.activity;

import rx.Observable;
import rx.Subscriber;

final class MainActivityFirstSubscriber implements Observable.OnSubscribe {
    private final int id;
    private final Object activity;

    private void invoke(Object subscriber) {
        ((MainActivity) activity).addResultSubscriber(id, (Subscriber) subscriber);
    }

    public void call(Object subscriber) {
        invoke(subscriber);
    }

    public MainActivityFirstSubscriber(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }
}
