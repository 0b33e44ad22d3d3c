/*
 * Defers a call to EnergyInstallConnectingFragment together with a State captured at construction,
 * so the handler later receives that same State object when run.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

final class ConnectStateRunnable implements Runnable {
    private final Object state;
    private final Object target;

    private final void invoke() {
        ((EnergyInstallConnectingFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectingFragment_lambda$2((EnergyInstallConnectingFragment.State) this.state);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.invoke();
    }

    /**
     * The fragment comes first and the state second; both are cast to their types on every run().
     */
    public ConnectStateRunnable(Object fragment, Object state) {
        this.target = fragment;
        this.state = state;
    }
}
