package be.valretro.mobile.android.system.bluetooth.froggee;

/**
 * Runnable that carries one int captured at construction. Each run passes the same value to
 * FroggeeConnection.
 */
final class FroggeeConnectionRunnable implements Runnable {
    private final int number;
    private final Object target;

    private final void invoke() {
        ((FroggeeConnection)target)._lambda$_be_valretro_mobile_android_system_bluetooth_froggee_FroggeeConnection_lambda$9(number);
    }

    public FroggeeConnectionRunnable(int number, Object target) {
        this.number = number;
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
