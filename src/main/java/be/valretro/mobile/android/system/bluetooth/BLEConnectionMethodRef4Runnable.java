/*
 * Exposes the mthref_4 method of a stored BLEConnection as a Runnable; each run() calls it once on
 * that connection, with no arguments.
 */
package be.valretro.mobile.android.system.bluetooth;

final class BLEConnectionMethodRef4Runnable implements Runnable
{
    private final Object connection;
    
    private final void invoke() {
        ((BLEConnection)this.connection)._be_valretro_mobile_android_system_bluetooth_BLEConnection_mthref_4();
    }
    
    public BLEConnectionMethodRef4Runnable(final Object connection) {
        this.connection = connection;
    }
    
    @Override
    public final void run() {
        this.invoke();
    }
}
