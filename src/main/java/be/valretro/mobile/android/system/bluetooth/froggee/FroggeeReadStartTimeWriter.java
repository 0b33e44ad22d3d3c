package be.valretro.mobile.android.system.bluetooth.froggee;

/**
 * Runnable that carries one int captured at construction. Each run passes the same value to
 * FroggeeConnection.
 */
final class FroggeeReadStartTimeWriter implements Runnable {
    private final int number;
    private final Object target;

    private final void invoke() {
        ((FroggeeConnection)target).writeStartTime(number);
    }

    public FroggeeReadStartTimeWriter(int number, Object target) {
        this.number = number;
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
