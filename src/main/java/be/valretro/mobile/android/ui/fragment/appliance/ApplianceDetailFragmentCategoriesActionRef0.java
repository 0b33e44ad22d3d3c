/*
 * Hands each ApplianceCategories value an RxJava Action1 receives to a method of the stored
 * ApplianceDetailFragment.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import be.valretro.mobile.android.model.ApplianceCategories;

import rx.functions.Action1;

final class ApplianceDetailFragmentCategoriesActionRef0 implements Action1 {
    private final Object f$0;

    /**
     * The fragment and the value are cast on every call; a wrong type throws ClassCastException
     * here.
     */
    private final void $m$0(Object arg0) {
        ((ApplianceDetailFragment) this.f$0)._be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_mthref_0((ApplianceCategories) arg0);
    }

    public ApplianceDetailFragmentCategoriesActionRef0(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void call(Object arg0) {
        $m$0(arg0);
    }
}
