/*
 * Forwards each emitted Integer to the owning TriggerTypeFragment's onDurationSelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerTypeDurationAction implements Action1 {
    private final Object owner;

    /**
     * The Integer cast runs per call, so another numeric type emitted here throws.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onDurationSelected(((Integer) value));
    }

    public TriggerTypeDurationAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
