/*
 * Rx Action1 that pairs each emitted FroggeeRealtimeValues with a FroggeeSearchResult captured at
 * construction. It passes both to lambda$2 of FroggeeInstallFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Action1;

final class FroggeeInstallSearchRealtimeAction2 implements Action1 {
    private final Object target;
    /**
     * Captured once, so all realtime readings through this action are tied to the same search
     * result.
     */
    private final Object searchResult;

    /**
     * The search result goes first and the readings second. A reading of another type throws
     * ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallFragment_lambda$2((FroggeeSearcher.FroggeeSearchResult) this.searchResult, (FroggeeRealtimeValues) value);
    }

    public FroggeeInstallSearchRealtimeAction2(Object target, Object searchResult) {
        this.target = target;
        this.searchResult = searchResult;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
