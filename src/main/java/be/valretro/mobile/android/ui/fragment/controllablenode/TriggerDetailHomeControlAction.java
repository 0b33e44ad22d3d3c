/*
 * Forwards each HomeControl this Rx action receives to the owning TriggerDetailFragment's
 * onHomeControl.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.HomeControl;

import rx.functions.Action1;

final class TriggerDetailHomeControlAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws ClassCastException only
     * when data arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onHomeControl(((HomeControl) value));
    }

    public TriggerDetailHomeControlAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
