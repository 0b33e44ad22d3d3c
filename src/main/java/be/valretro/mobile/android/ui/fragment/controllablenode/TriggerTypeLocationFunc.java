/*
 * Rx Func1 that maps each Location through the owning TriggerTypeFragment's mapLocation and
 * returns that result.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.location.Location;

import rx.functions.Func1;

final class TriggerTypeLocationFunc implements Func1 {
    private final Object owner;

    /**
     * The result comes back as Object, so the consumer decides its type.
     */
    private final Object dispatch(Object value) {
        return ((TriggerTypeFragment) owner).mapLocation(((Location) value));
    }

    public TriggerTypeLocationFunc(Object owner){
        this.owner = owner;
    }

    @Override
    public final Object call(Object value) {
        return dispatch(value);
    }
}
