/*
 * Rx Action1 that passes each emitted ServiceLocation to mthref_0 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.model.ServiceLocation;

import rx.functions.Action1;

final class FroggeeInstallSaveLocationAction0 implements Action1 {
    private final Object target;

    /**
     * Both casts run per call. A null location reaches the fragment as null, while another type
     * throws ClassCastException.
     */
    private final void invoke(Object value) {
        ((FroggeeInstallSave) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_mthref_0((ServiceLocation) value);
    }

    public FroggeeInstallSaveLocationAction0(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object value) {
        invoke(value);
    }
}
