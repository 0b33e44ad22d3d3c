/*
 * Stateless Rx Func2 that maps a FroggeeConnection and a List to whatever
 * FroggeeInstallSave.access$3000 returns.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import be.valretro.mobile.android.system.bluetooth.froggee.FroggeeConnection;

import java.util.List;

import rx.functions.Func2;

final class FroggeeInstallSaveFunc2 implements Func2 {
    /**
     * The first argument must be the connection and the second the list; otherwise a cast throws
     * ClassCastException.
     */
    private final Object invoke(Object first, Object second) {
        return FroggeeInstallSave.access$3000((FroggeeConnection) first, (List) second);
    }

    public FroggeeInstallSaveFunc2() {}

    @Override
    public final Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
