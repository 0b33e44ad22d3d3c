/*
 * Rx Action1 that reacts to a Void signal by calling lambda$4 of FroggeeFirmwareUpgradeFragment
 * with a FroggeeSearchResult fixed at construction. Every signal reuses the same result.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;

import rx.functions.Action1;

final class FroggeeFirmwareUpgradeSearchVoidAction4 implements Action1 {
    private final Object target;
    /**
     * The search result is captured once. It pairs all later signals with the result that existed
     * when the action was created.
     */
    private final Object searchResult;

    /**
     * The item is cast to Void, so in ordinary code it can only be null. Any other non-null item
     * throws ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$4((FroggeeSearcher.FroggeeSearchResult) this.searchResult, (Void) value);
    }

    public FroggeeFirmwareUpgradeSearchVoidAction4(Object target, Object searchResult) {
        this.target = target;
        this.searchResult = searchResult;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
