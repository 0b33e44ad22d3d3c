/*
 * Holds no fragment: each emitted item, cast to Void so only null passes, goes to a static handler
 * of ApplianceDetailFragment, so every instance behaves alike.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import rx.functions.Action1;

final class ApplianceDetailFragmentVoidAction12 implements Action1 {
    private final void $m$0(Object arg0) {
        ApplianceDetailFragment._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$12((Void) arg0);
    }

    public ApplianceDetailFragmentVoidAction12() {
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
