/*
 * Action1 that casts each emitted object to FroggeeRFResponse and hands it to
 * FroggeeConnectFragment's lambda$observeLiveRf$18; items of another type throw ClassCastException
 * at the cast.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRFResponse;

import rx.functions.Action1;

final class FroggeeConnectRfResponseAction implements Action1 {
    private final FroggeeConnectFragment fragment;

    public FroggeeConnectRfResponseAction(FroggeeConnectFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeLiveRf$18((FroggeeRFResponse) o);
    }
}
