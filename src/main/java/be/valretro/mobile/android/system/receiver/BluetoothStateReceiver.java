package be.valretro.mobile.android.system.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import be.valretro.mobile.android.bus.OttoBus;

/**
 * Registered for BluetoothAdapter.ACTION_STATE_CHANGED; enabled is true only for STATE_ON.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        OttoBus.INSTANCE.post(new BluetoothStateChangedEvent(state == BluetoothAdapter.STATE_ON));
    }
}
