/*
 * Action0 holding a FroggeeSearcher and a Subscriber. Each time it is called, with no arguments,
 * it hands that same subscriber to a searcher method.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.Subscriber;
import rx.functions.Action0;

final class FroggeeSearcherAction0 implements Action0 {
    private final Object target;
    private final Object subscriber;

    private final void invoke() {
        ((FroggeeSearcher)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeSearcher_lambda$2((Subscriber)subscriber);
    }

    public FroggeeSearcherAction0(Object target, Object subscriber) {
        this.target = target;
        this.subscriber = subscriber;
    }

    @Override
    public final void call() {
        invoke();
    }
}
