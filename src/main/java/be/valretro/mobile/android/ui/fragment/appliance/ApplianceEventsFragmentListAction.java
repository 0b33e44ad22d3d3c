/*
 * Passes each List emitted to this Action1 on to the ApplianceEventsFragment kept in f$0; f$0 must
 * be that fragment type or the cast throws.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import java.util.List;

import rx.functions.Action1;

final class ApplianceEventsFragmentListAction implements Action1 {
    private final Object f$0;

    private final void $m$0(Object arg0) {
        ((ApplianceEventsFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_ApplianceEventsFragment_mthref_1((List) arg0);
    }

    public ApplianceEventsFragmentListAction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
