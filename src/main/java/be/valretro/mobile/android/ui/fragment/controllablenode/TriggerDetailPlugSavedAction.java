/*
 * Forwards each PlugAction emitted after a save to the owning TriggerDetailFragment's
 * onPlugActionSaved.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.PlugAction;

import rx.functions.Action1;

final class TriggerDetailPlugSavedAction implements Action1 {
    private final Object owner;

    /**
     * Both casts run per call, so a mistyped owner or value fails only when the saved PlugAction
     * arrives.
     */
    private final void dispatch(Object value) {
        ((TriggerDetailFragment) owner).onPlugActionSaved(((PlugAction) value));
    }

    public TriggerDetailPlugSavedAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
