/*
 * Runnable that calls mthref_3 of FroggeeFirmwareUpgradeFragment on each run. It holds no
 * arguments, so repeated runs are identical calls.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

final class FroggeeFirmwareUpgradeRunnable3 implements Runnable {
    private final Object target;

    /**
     * A null target gives NullPointerException when run, not when the Runnable is created.
     */
    private final void invoke() {
        ((FroggeeFirmwareUpgradeFragment) this.target)._be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeFirmwareUpgradeFragment_mthref_3();
    }

    public FroggeeFirmwareUpgradeRunnable3(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        invoke();
    }
}
