/*
 * Rx Action1 that passes each emitted ServiceLocation to lambda$13 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Action1;

final class FroggeeInstallSaveLocationAction13 implements Action1 {
    private final Object target;

    /**
     * This is a separate route from FroggeeInstallSaveLocationAction0, which takes the same item
     * type to mthref_0 instead.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$13((ServiceLocation) value);
    }

    public FroggeeInstallSaveLocationAction13(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
