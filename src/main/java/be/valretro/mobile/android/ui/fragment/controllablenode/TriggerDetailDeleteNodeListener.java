/*
 * Click listener bound to one ControllableNode and its CustomControllableNodeDeleteItem; each
 * click calls TriggerDetailFragment.onDeleteNodeClick with both plus the clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

import be.valretro.mobile.android.model.ControllableNode;
import be.valretro.mobile.android.ui.custom.CustomControllableNodeDeleteItem;

final class TriggerDetailDeleteNodeListener implements View.OnClickListener {
    private final Object owner;
    private final Object arg1;
    private final Object arg2;

    private final void dispatch(View view) {
        ((TriggerDetailFragment) owner).onDeleteNodeClick(((ControllableNode) arg1), ((CustomControllableNodeDeleteItem) arg2), view);
    }

    /**
     * Node and item are fixed per instance and cast only on click, so each row needs its own
     * listener and a mismatched pair fails only when clicked.
     */
    public TriggerDetailDeleteNodeListener(Object owner, Object arg1, Object arg2){
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
