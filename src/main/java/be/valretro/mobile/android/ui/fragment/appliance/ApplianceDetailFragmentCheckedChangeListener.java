/*
 * Routes each checked-state change of a CompoundButton, with the button and its new state
 * unchanged, to a handler on the ApplianceDetailFragment kept in f$0.
 */
package be.valretro.mobile.android.ui.fragment.appliance;

import android.widget.CompoundButton;

final class ApplianceDetailFragmentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must be an ApplianceDetailFragment, or the cast in $m$0 throws ClassCastException on each
     * toggle.
     */
    private final Object f$0;

    private final void $m$0(CompoundButton arg0, boolean arg1) {
        ((ApplianceDetailFragment) this.f$0)._lambda$_be_valretro_mobile_android_ui_fragment_appliance_ApplianceDetailFragment_lambda$3(arg0, arg1);
    }

    public ApplianceDetailFragmentCheckedChangeListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        $m$0(arg0, arg1);
    }
}
