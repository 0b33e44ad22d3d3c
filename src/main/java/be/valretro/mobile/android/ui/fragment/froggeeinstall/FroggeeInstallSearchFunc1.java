/*
 * Rx Func1 that maps each FroggeeSearcher.FroggeeSearchResult to the value returned by lambda$1 of
 * FroggeeInstallFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeSearcher;

import rx.functions.Func1;

final class FroggeeInstallSearchFunc1 implements Func1 {
    private final Object target;

    private final Object invoke(Object value) {
        // The fragment's return value, including null, becomes the mapped item with no further
        // checks.
        return ((FroggeeInstallFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallFragment_lambda$1((FroggeeSearcher.FroggeeSearchResult) value);
    }

    public FroggeeInstallSearchFunc1(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
