/*
 * Receives a Throwable from an RxJava stream through Action1 and passes it to an error handler on
 * the EnergyInstallConnectingFragment held in target.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

import rx.functions.Action1;

final class ConnectingErrorAction implements Action1 {
    private final Object target;

    private final void invoke(Throwable th) {
        ((EnergyInstallConnectingFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectingFragment_lambda$4(th);
    }

    @Override // rx.functions.Action1
    public final void call(Object object) {
        // A non-null value that is not a Throwable throws ClassCastException here, before the
        // fragment sees it.
        this.invoke((Throwable) object);
    }

    public ConnectingErrorAction(Object object) {
        this.target = object;
    }
}
