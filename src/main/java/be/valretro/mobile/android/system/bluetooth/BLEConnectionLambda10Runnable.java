/*
 * Wraps one pending write as a Runnable: running it calls lambda$10 on the stored BLEConnection
 * with the stored BLEOperationWrite, so the step can go to any executor or handler that takes a
 * Runnable.
 */
package be.valretro.mobile.android.system.bluetooth;

final class BLEConnectionLambda10Runnable implements Runnable
{
    private final Object connection;
    private final Object operation;
    
    /**
     * Both fields are cast on every run, so a wrong type fails only when the runnable executes.
     */
    private final void invoke() {
        ((BLEConnection)this.connection)._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$10((BLEConnection.BLEOperationWrite)this.operation);
    }
    
    public BLEConnectionLambda10Runnable(final Object connection, final Object operation) {
        this.connection = connection;
        this.operation = operation;
    }
    
    @Override
    public final void run() {
        this.invoke();
    }
}
