package be.valretro.mobile.android.system.receiver;

/**
 * Posted on the Otto bus by BluetoothStateReceiver each time the adapter's state changes.
 */
public class BluetoothStateChangedEvent {
    public final boolean enabled;

    public BluetoothStateChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
