/*
 * Rx Action1 that passes each emitted FroggeeSearcher.FroggeeSearchResult to lambda$3 of
 * FroggeeFirmwareUpgradeFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;

import rx.functions.Action1;

final class FroggeeFirmwareUpgradeSearchResultAction3 implements Action1 {
    private final Object target;

    /**
     * Each call casts the item afresh. A null result is not filtered here and reaches the fragment
     * as null.
     */
    private final void invoke(Object value) {
        ((FroggeeFirmwareUpgradeFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_lambda$3((FroggeeSearcher.FroggeeSearchResult) value);
    }

    public FroggeeFirmwareUpgradeSearchResultAction3(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
