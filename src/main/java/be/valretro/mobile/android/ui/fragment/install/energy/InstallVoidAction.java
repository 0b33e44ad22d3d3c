/*
 * Action1 that forwards each Void value to a static handler on EnergyInstallFragment; it keeps no
 * target and no state.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class InstallVoidAction implements Action1 {
    private final void invoke(Void value) {
        EnergyInstallFragment._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallFragment_lambda$3(value);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A Void reference can hold nothing but null, so the handler receives null.
        this.invoke((Void) object);
    }

    public InstallVoidAction() {}
}
