/*
 * Forwards each emitted Integer to the owning TriggerTypeFragment's onValueSelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerTypeValueAction implements Action1 {
    private final Object owner;

    /**
     * The Integer cast runs per call, so another numeric type emitted here throws.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onValueSelected(((Integer) value));
    }

    public TriggerTypeValueAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
