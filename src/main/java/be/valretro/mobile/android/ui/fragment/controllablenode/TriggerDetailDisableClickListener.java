/*
 * Turns a view click into a call to the owning TriggerDetailFragment's onClickDisable, passing the
 * clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

final class TriggerDetailDisableClickListener implements View.OnClickListener {
    private final Object owner;

    /**
     * The owner is cast on each click, so a wrong owner type fails only when clicked.
     */
    private final void dispatch(View view) {
        ((TriggerDetailFragment) owner).onClickDisable(view);
    }

    public TriggerDetailDisableClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
