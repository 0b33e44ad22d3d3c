/*
 * Forwards each android.location.Location this Rx action receives to the owning
 * TriggerMapFragment's onLocation.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.location.Location;

import rx.functions.Action1;

final class TriggerMapLocationAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per emission, so a mistyped owner or value throws only when a location
     * arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerMapFragment) owner).onLocation(((Location) value));
    }

    public TriggerMapLocationAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
