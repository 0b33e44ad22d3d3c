/*
 * Adapts an RxJava Action1 to EnergyInstallSerialFragment: every value given to call is cast to
 * ActivationCode and handed to a handler method on the fragment held in target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import be.valretro.mobile.android.model.ActivationCode;

import rx.functions.Action1;

final class ActivationCodeAction implements Action1 {
    private final Object target;

    private final void invoke(ActivationCode activationCode) {
        ((EnergyInstallSerialFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallSerialFragment_lambda$2(activationCode);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        this.invoke((ActivationCode) object);
    }

    /**
     * The target is stored untyped. A non-null object of another type makes each call, not this
     * constructor, throw ClassCastException.
     */
    public ActivationCodeAction(Object object) {
        this.target = object;
    }
}
