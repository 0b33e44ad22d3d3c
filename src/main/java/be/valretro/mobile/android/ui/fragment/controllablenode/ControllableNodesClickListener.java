/*
 * Turns a view click into a call to the owning ControllableNodesFragment's onAddClick, passing the
 * clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

final class ControllableNodesClickListener implements View.OnClickListener {
    private final Object owner;

    /**
     * The owner cast runs per click, so a wrong owner type fails only on the first click.
     */
    private final void dispatch(View view) {
        ((ControllableNodesFragment) owner).onAddClick(view);
    }

    public ControllableNodesClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
