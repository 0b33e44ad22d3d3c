/*
 * Rx Func3 that merges three emitted items with a FroggeeConnection captured at construction. It
 * returns whatever the static lambda$2 of FroggeeInstallConnectBluetoothFragment builds from them.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;
import be.valretro.mobile.android.system.bluetooth.froggee.characteristics.FroggeeRealtimeValues;

import rx.functions.Func3;

final class FroggeeInstallConnectBluetoothCombineFunc3 implements Func3 {
    /**
     * The connection is fixed per instance, so every combination this function produces refers to
     * the same FroggeeConnection.
     */
    private final Object connection;

    /**
     * The items are expected in the order String, FroggeeRealtimeValues, String. Reordering the
     * sources makes a cast throw ClassCastException.
     */
    private final Object invoke(Object first, Object second, Object third) {
        return FroggeeInstallConnectBluetoothFragment._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallConnectBluetoothFragment_lambda$2((FroggeeConnection) this.connection, (String) first, (FroggeeRealtimeValues) second, (String) third);
    }

    public FroggeeInstallConnectBluetoothCombineFunc3(Object connection) {
        this.connection = connection;
    }

    @Override
    public final Object call(Object first, Object second, Object third) {
        return invoke(first, second, third);
    }
}
