/*
 * Forwards each HomeControl this Rx action receives to the owning ControllableNodesFragment's
 * onHomeControl.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.HomeControl;

import rx.functions.Action1;

final class ControllableNodesHomeControlAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a wrongly typed owner or value throws only when data
     * arrives.
     */
    private final void dispatch(Object value) {
        ((ControllableNodesFragment) owner).onHomeControl(((HomeControl) value));
    }

    public ControllableNodesHomeControlAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
