/*
 * Wraps a handler on an EnergyInstallConnectingFragment.CheckTimerTask as a Runnable, so that
 * handler runs wherever this Runnable is posted or executed.
 */
package be.valretro.mobile.android.ui.fragment.install.energy;

final class CheckTimerRunnable implements Runnable {
    private final Object target;

    private final void invoke() {
        ((EnergyInstallConnectingFragment.CheckTimerTask) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_install_energy_EnergyInstallConnectingFragment$CheckTimerTask_lambda$1();
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.invoke();
    }

    /**
     * The task is kept untyped and cast on every run, so a wrong type fails at run time.
     */
    public CheckTimerRunnable(Object object) {
        this.target = object;
    }
}
