/*
 * An RxJava Action1 that forwards each emitted item, without any cast, to
 * FroggeeConnectLeakFragment's lambda$observeThresholds$5.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import rx.functions.Action1;

final class FroggeeConnectLeakAction implements Action1 {
    private final FroggeeConnectLeakFragment fragment;

    public FroggeeConnectLeakAction(FroggeeConnectLeakFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeThresholds$5(o);
    }
}
