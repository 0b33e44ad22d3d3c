/*
 * Runnable that calls mthref_4 of FroggeeFirmwareUpgradeFragment on each run. It carries only the
 * fragment and no arguments.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

final class FroggeeFirmwareUpgradeRunnable4 implements Runnable {
    private final Object target;

    /**
     * The target is cast on every run; a mistyped target fails here with ClassCastException.
     */
    private final void invoke() {
        ((FroggeeFirmwareUpgradeFragment) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_mthref_4();
    }

    public FroggeeFirmwareUpgradeRunnable4(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
