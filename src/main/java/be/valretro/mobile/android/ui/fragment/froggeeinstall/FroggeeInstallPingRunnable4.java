package be.valretro.mobile.android.ui.fragment.froggeeinstall;

/**
 * Runs lambda$4 of FroggeeInstallPingValretro. No arguments are captured, so every run makes the
 * same call.
 */
final class FroggeeInstallPingRunnable4 implements Runnable {
    private final Object target;

    private final void invoke() {
        ((FroggeeInstallPingValretro) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallPingValretro_lambda$4();
    }

    public FroggeeInstallPingRunnable4(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
