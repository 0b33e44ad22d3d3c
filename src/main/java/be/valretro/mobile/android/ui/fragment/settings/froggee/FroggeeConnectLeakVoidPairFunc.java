/*
 * Stateless Func2 that combines two Void emissions by delegating to the static
 * FroggeeConnectLeakFragment.lambda$observeSettingsPairs$4 and returning its result.
 */
package be.valretro.mobile.android.ui.fragment.settings.froggee;

import rx.functions.Func2;

final class FroggeeConnectLeakVoidPairFunc implements Func2 {
    public FroggeeConnectLeakVoidPairFunc() {
    }

    public final Object call(Object obj, Object obj2) {
        return FroggeeConnectLeakFragment.lambda$observeSettingsPairs$4((Void) obj, (Void) obj2);
    }
}
