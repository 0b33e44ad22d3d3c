/*
 * Stateless Rx Func2 that maps two String items to whatever
 * FroggeeFirmwareUpgradeFragment.access$3000 returns for them.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

import rx.functions.Func2;

final class FroggeeFirmwareUpgradeConcatFunc2 implements Func2 {
    /**
     * Argument order is kept as received, so swapping the two sources swaps the strings passed on.
     */
    private final Object invoke(Object first, Object second) {
        return FroggeeFirmwareUpgradeFragment.access$3000((String) first, (String) second);
    }

    public FroggeeFirmwareUpgradeConcatFunc2() {}

    @Override
    public final Object call(Object first, Object second) {
        return invoke(first, second);
    }
}
