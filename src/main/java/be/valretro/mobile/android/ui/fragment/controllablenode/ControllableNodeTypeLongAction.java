/*
 * Forwards each LongValue this Rx action receives to the owning ControllableNodeTypeFragment's
 * onLongValue.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.LongValue;

import rx.functions.Action1;

final class ControllableNodeTypeLongAction implements Action1 {
    private final Object owner;

    /**
     * Both casts are checked per call, so a mistyped owner or value throws ClassCastException at
     * emission time.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeTypeFragment) owner).onLongValue(((LongValue) value));
    }

    public ControllableNodeTypeLongAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
