/*
 * Action1 that casts each emission to FroggeeRealtimeValues and forwards it to
 * FroggeeSettingsFragment's lambda$observeRealtime$2; an item of another type throws
 * ClassCastException at the cast.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Action1;

final class FroggeeSettingsRealtimeAction implements Action1 {
    private final FroggeeSettingsFragment fragment;

    public FroggeeSettingsRealtimeAction(FroggeeSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(Object o) {
        fragment.lambda$observeRealtime$2((FroggeeRealtimeValues) o);
    }
}
