/*
 * Lets the lambda$4 method of a stored BLEConnection be passed wherever a LiteCloseable is
 * expected; close() calls it on that connection.
 */
package be.valretro.mobile.android.system.bluetooth;

import be.valretro.mobile.android.util.LiteCloseable;

final class BLEConnectionLambda4Closeable implements LiteCloseable
{
    private final Object connection;
    
    private final void invoke() {
        ((BLEConnection)this.connection)._lambda$_be_valretro_mobile_android_system_bluetooth_BLEConnection_lambda$4();
    }
    
    public BLEConnectionLambda4Closeable(final Object connection) {
        this.connection = connection;
    }
    
    /**
     * No closed flag is kept, so every close() call runs the method again.
     */
    @Override
    public final void close() {
        this.invoke();
    }
}
