/*
 * Passes every String given to this Action1 to a handler on EnergyInstallCouponFragment, the
 * object stored as target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class CouponCodeAction implements Action1 {
    private final Object target;

    private final void invoke(String string) {
        ((EnergyInstallCouponFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallCouponFragment_lambda$1(string);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // Non-String values fail the cast; null is forwarded unchanged.
        this.invoke((String) object);
    }

    public CouponCodeAction(Object object) {
        this.target = object;
    }
}
