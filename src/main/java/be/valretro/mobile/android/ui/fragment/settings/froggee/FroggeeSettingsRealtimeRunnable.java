/*
 * Holds one FroggeeRealtimeValues reference together with its FroggeeSettingsFragment and, when
 * run, passes that same object to lambda$observeRealtime$3, so the values are chosen at
 * construction rather than when run() executes.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

final class FroggeeSettingsRealtimeRunnable implements Runnable {
    private final FroggeeSettingsFragment fragment;
    private final FroggeeRealtimeValues values;

    public FroggeeSettingsRealtimeRunnable(FroggeeSettingsFragment fragment, FroggeeRealtimeValues values) {
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public final void run() {
        fragment.lambda$observeRealtime$3(values);
    }
}
