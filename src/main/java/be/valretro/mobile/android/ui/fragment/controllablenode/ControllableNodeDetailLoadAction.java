/*
 * Delivers each emitted list to the owning ControllableNodeDetailFragment's onLoaded.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import java.util.List;

import rx.functions.Action1;

final class ControllableNodeDetailLoadAction implements Action1 {
    private final Object owner;

    /**
     * The raw List cast leaves element types unchecked; a wrong element type fails only later,
     * inside onLoaded.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onLoaded(((List) value));
    }

    public ControllableNodeDetailLoadAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
