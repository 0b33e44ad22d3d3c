/*
 * Rx Action1 that turns each Void signal into a call to lambda$14 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Action1;

final class FroggeeInstallSaveVoidAction14 implements Action1 {
    private final Object target;

    /**
     * A non-null item that is not Void throws ClassCastException here instead of reaching the
     * fragment.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$14((Void) value);
    }

    public FroggeeInstallSaveVoidAction14(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
