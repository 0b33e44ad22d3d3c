/*
 * Turns a second no-argument handler of EnergyInstallConnectFragment into a Runnable that calls it
 * on the fragment given at construction.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

final class ConnectRunnableTwo implements Runnable {
    private final Object target;

    private final void invoke() {
        ((EnergyInstallConnectFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectFragment_lambda$2();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.invoke();
    }

    /**
     * The cast happens in run, not here, so a wrong target type fails at run time.
     */
    public ConnectRunnableTwo(Object object) {
        this.target = object;
    }
}
