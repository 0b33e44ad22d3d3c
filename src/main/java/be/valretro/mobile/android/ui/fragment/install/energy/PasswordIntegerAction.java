/*
 * Action1 that forwards each Integer to a handler on EnergyInstallEnterPasswordFragment, the
 * object held in target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class PasswordIntegerAction implements Action1 {
    private final Object target;

    private final void invoke(Integer n) {
        ((EnergyInstallEnterPasswordFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallEnterPasswordFragment_lambda$1(n);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // The value stays boxed, so a null Integer reaches the handler as null; other types fail
        // the cast.
        this.invoke((Integer) object);
    }

    public PasswordIntegerAction(Object object) {
        this.target = object;
    }
}
