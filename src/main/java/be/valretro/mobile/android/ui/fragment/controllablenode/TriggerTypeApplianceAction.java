/*
 * Forwards each Appliance this Rx action receives to the owning TriggerTypeFragment's
 * onApplianceSelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.Appliance;

import rx.functions.Action1;

final class TriggerTypeApplianceAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws only when an appliance is
     * selected.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onApplianceSelected(((Appliance) value));
    }

    public TriggerTypeApplianceAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
