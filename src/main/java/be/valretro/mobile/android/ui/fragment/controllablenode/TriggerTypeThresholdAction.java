/*
 * Forwards each emitted Integer to the owning TriggerTypeFragment's onThresholdSelected.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import rx.functions.Action1;

final class TriggerTypeThresholdAction implements Action1 {
    private final Object owner;

    /**
     * The Integer cast runs per call, so another numeric type emitted here throws.
     */
    private final void dispatch(Object value) {
        ((TriggerTypeFragment) owner).onThresholdSelected(((Integer) value));
    }

    public TriggerTypeThresholdAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
