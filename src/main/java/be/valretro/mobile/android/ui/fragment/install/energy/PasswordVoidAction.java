/*
 * Action1 that passes each Void value to a static handler on EnergyInstallEnterPasswordFragment,
 * holding no target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class PasswordVoidAction implements Action1 {
    private final void invoke(Void value) {
        EnergyInstallEnterPasswordFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallEnterPasswordFragment_lambda$3(value);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // Since a Void reference can only be null, the handler receives null.
        this.invoke((Void) object);
    }

    public PasswordVoidAction() {}
}
