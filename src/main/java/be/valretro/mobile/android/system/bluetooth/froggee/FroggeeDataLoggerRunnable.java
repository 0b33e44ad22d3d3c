/*
 * Runnable that, when run, casts its stored target to FroggeeDataLogger and calls one of its
 * no-argument methods, and holds nothing else.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

final class FroggeeDataLoggerRunnable implements Runnable {
    private final Object target;

    private final void invoke() {
        ((FroggeeDataLogger) target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger_lambda$7();
    }

    public FroggeeDataLoggerRunnable(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
