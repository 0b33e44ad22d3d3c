/*
 * Runnable that calls one fixed no-argument method on the ConsumptionFragment given at
 * construction. It carries no other state, so each run repeats the same call.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

final class FragmentLambdaRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((ConsumptionFragment) fragment)._lambda$_be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_lambda$2();
    }

    public FragmentLambdaRunnable(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        invoke();
    }
}
