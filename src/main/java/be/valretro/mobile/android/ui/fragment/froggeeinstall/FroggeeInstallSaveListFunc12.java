/*
 * Rx Func1 that maps each emitted List to the value returned by lambda$12 of FroggeeInstallSave.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import java.util.List;

import rx.functions.Func1;

final class FroggeeInstallSaveListFunc12 implements Func1 {
    private final Object target;

    /**
     * The result is returned unchanged. Whatever the fragment returns, including null, becomes the
     * mapped item.
     */
    private final Object invoke(Object value) {
        return ((FroggeeInstallSave) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallSave_lambda$12((List) value);
    }

    public FroggeeInstallSaveListFunc12(Object target) {
        this.target = target;
    }

    @Override
    public final Object call(Object value) {
        return invoke(value);
    }
}
