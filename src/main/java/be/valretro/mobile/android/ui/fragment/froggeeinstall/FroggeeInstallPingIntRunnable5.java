/*
 * Deferred call into FroggeeInstallPingValretro that carries one primitive argument. Being an int,
 * it cannot be null.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

/**
 * Runnable that calls lambda$5 of FroggeeInstallPingValretro with an int copied at construction.
 */
final class FroggeeInstallPingIntRunnable5 implements Runnable {
    /**
     * Later changes to the caller's variable do not reach this field. For example, a value of 3 at
     * construction stays 3 however often run is called.
     */
    private final int value;
    private final Object target;

    private final void invoke() {
        ((FroggeeInstallPingValretro) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPingValretro_lambda$5(this.value);
    }

    public FroggeeInstallPingIntRunnable5(int value, Object target) {
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
