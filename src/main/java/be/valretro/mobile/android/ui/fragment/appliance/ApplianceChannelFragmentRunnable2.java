/*
 * Runs a no-argument handler on an ApplianceChannelFragment when run is called, for use wherever a
 * Runnable is required.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

final class ApplianceChannelFragmentRunnable2 implements Runnable {
    private final Object f$0;

    private final void $m$0() {
        ((ApplianceChannelFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceChannelFragment_lambda$2();
    }

    /**
     * obj must be an ApplianceChannelFragment.
     */
    public ApplianceChannelFragmentRunnable2(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        $m$0();
    }
}
