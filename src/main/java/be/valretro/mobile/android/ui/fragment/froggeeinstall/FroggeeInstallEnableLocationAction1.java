/*
 * Rx Action1 that passes each emitted Boolean to lambda$1 of FroggeeInstallEnableLocationFragment.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallEnableLocationAction1 implements Action1 {
    private final Object target;

    /**
     * The item stays boxed, so a null Boolean reaches the fragment as null rather than failing
     * here.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallEnableLocationFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallEnableLocationFragment_lambda$1((Boolean) value);
    }

    public FroggeeInstallEnableLocationAction1(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
