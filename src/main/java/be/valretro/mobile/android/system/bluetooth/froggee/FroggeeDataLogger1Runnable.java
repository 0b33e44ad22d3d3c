/*
 * Adapts a Runnable onto a FroggeeDataLogger$1 instance: run() calls invoke(), which casts the
 * stored target and calls its no-argument method.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

final class FroggeeDataLogger1Runnable implements Runnable {
    private final Object target;

    private final void invoke() {
        ((FroggeeDataLogger$1) target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeDataLogger$1_lambda$9();
    }

    public FroggeeDataLogger1Runnable(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
