/*
 * Runnable that calls lambda$6 of FroggeeInstallAdjustPulse with an int[] captured at
 * construction.
 */
package be.valretro.mobile.android.ui.fragment.froggeeinstall;

final class FroggeeInstallAdjustPulseRunnable6 implements Runnable {
    private final Object target;
    /**
     * Only the array reference is stored, so changes made to the array before the run are what the
     * fragment sees.
     */
    private final Object values;

    private final void invoke() {
        ((FroggeeInstallAdjustPulse) this.target)._lambda$_be_valretro_mobile_android_ui_fragment_froggeeinstall_FroggeeInstallAdjustPulse_lambda$6((int[]) this.values);
    }

    public FroggeeInstallAdjustPulseRunnable6(Object target, Object values) {
        this.target = target;
        this.values = values;
    }

    @Override
    public final void run() {
        invoke();
    }
}
