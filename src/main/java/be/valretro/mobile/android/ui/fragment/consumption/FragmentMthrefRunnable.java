/*
 * Runnable that calls the no-argument mthref_1 method on its ConsumptionFragment each time it
 * runs. The fragment reference is cast from Object at every run.
 */
package be.valretro.mobile.android.ui.fragment.consumption;

final class FragmentMthrefRunnable implements Runnable {
    private final Object fragment;

    private final void invoke() {
        ((ConsumptionFragment) fragment)._be_valretro_mobile_android_ui_fragment_consumption_ConsumptionFragment_mthref_1();
    }

    public FragmentMthrefRunnable(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        invoke();
    }
}
