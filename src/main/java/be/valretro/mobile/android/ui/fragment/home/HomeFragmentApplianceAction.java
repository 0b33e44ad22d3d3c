/*
 * Adapts an RxJava Action1 to HomeFragment: it casts the held target and each emitted value, then
 * passes the Appliance to onApplianceSelected.
 */
package be.valretro.mobile.android.ui.fragment.home;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

final class HomeFragmentApplianceAction implements Action1 {
    private final Object target;

    public HomeFragmentApplianceAction(Object target) {
        this.target = target;
    }

    @Override
    public final void call(Object p0) {
        ((HomeFragment)this.target).onApplianceSelected((Appliance)p0);
    }
}
