/*
 * Passes each List emitted to this Action1 on to the ApplianceDetailFragment kept in f$0, casting
 * the raw Object argument to List first.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import java.util.List;

import rx.functions.Action1;

final class ApplianceDetailFragmentListActionRef4 implements Action1 {
    /**
     * Cast on every call, so the constructor must receive an ApplianceDetailFragment.
     */
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((ApplianceDetailFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_mthref_4((List) arg0);
    }

    public ApplianceDetailFragmentListActionRef4(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
