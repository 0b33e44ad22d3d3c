/*
 * Func1 that casts its input to a byte array and returns the result of a different static
 * LeafConnection function. It keeps no state, so one instance can be shared.
 */
package be.valretro.mobile.android.system.bluetooth.leaf;

import rx.functions.Func1;

// Lambda synthetic
final class ParseSecondFunc implements Func1 {
    private final Object invoke(Object obj) {
        return LeafConnection._lambda$_be_valretro_mobile_android_system_bluetooth_leaf_LeafConnection_lambda$1((byte[]) obj);
    }

    public ParseSecondFunc() {
    }

    @Override
    public final Object call(Object obj) {
        return invoke(obj);
    }
}
