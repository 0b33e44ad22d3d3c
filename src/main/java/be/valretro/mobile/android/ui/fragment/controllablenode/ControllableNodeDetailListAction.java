/*
 * Delivers each emitted list to the owning ControllableNodeDetailFragment's onListLoaded.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import java.util.List;

import rx.functions.Action1;

final class ControllableNodeDetailListAction implements Action1 {
    private final Object owner;

    /**
     * The raw List cast does not check element types, so mismatched elements surface only inside
     * onListLoaded.
     */
    private final void dispatch(Object value) {
        ((ControllableNodeDetailFragment) owner).onListLoaded(((List) value));
    }

    public ControllableNodeDetailListAction(Object owner){
        this.owner = owner;
    }

    @Override
    public final void call(Object value) {
        dispatch(value);
    }
}
