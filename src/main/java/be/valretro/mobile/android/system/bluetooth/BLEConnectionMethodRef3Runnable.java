/*
 * Exposes the mthref_3 method of a stored BLEConnection as a Runnable; each run() calls it once on
 * that connection, with no arguments.
 */
package be.valretro.mobile.android.system.bluetooth;

final class BLEConnectionMethodRef3Runnable implements Runnable
{
    private final Object connection;
    
    private final void invoke() {
        ((BLEConnection)this.connection)._be_valretro_mobile_android_system_bluetooth_BLEConnection_mthref_3();
    }
    
    public BLEConnectionMethodRef3Runnable(final Object connection) {
        this.connection = connection;
    }
    
    @Override
    public final void run() {
        this.invoke();
    }
}
