/*
 * Wraps a no-argument handler of EnergyInstallConnectFragment as a Runnable, so posting or
 * executing it calls that handler on the stored fragment.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

final class ConnectRunnableOne implements Runnable {
    private final Object target;

    private final void invoke() {
        ((EnergyInstallConnectFragment) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectFragment_lambda$1();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.invoke();
    }

    /**
     * The fragment is kept as Object and cast on every run, so a wrong type fails then.
     */
    public ConnectRunnableOne(Object object) {
        this.target = object;
    }
}
