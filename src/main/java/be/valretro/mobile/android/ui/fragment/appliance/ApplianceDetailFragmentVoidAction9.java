/*
 * Runs a handler on the ApplianceDetailFragment kept in f$0 for each emitted item, cast to Void,
 * so any non-null item throws ClassCastException.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import rx.functions.Action1;

final class ApplianceDetailFragmentVoidAction9 implements Action1 {
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((ApplianceDetailFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$9((Void) arg0);
    }

    public ApplianceDetailFragmentVoidAction9(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
