/*
 * Runnable wrapping a ConsumptionFragment that calls its no-argument mthref_4 method on every run.
 * The stored Object is cast each time.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

final class FragmentRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((ConsumptionFragment) fragment)._be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_mthref_4();
    }

    public FragmentRunnable(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        invoke();
    }
}
