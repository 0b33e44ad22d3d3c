/*
 * Stateless Func2 that casts both inputs to String and returns the result of
 * FroggeeSearcher.access$3000 on them, keeping the same order.
 */
package be.valretro.mobile.android.system.bluetooth.froggee;

import rx.functions.Func2;

final class FroggeeSearcherAccessFunc3000 implements Func2 {
    private final Object invoke(Object first, Object second) {
        return FroggeeSearcher.access$3000((String)first, (String)second);
    }

    public FroggeeSearcherAccessFunc3000() {
    }

    @Override
    public final Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
