/*
 * Turns a view click into a call to the owning TriggerDetailFragment's onClickSave, passing the
 * clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

final class TriggerDetailSaveClickListener implements View.OnClickListener {
    private final Object owner;

    /**
     * The owner is cast on each click, so a wrong owner type fails only when clicked.
     */
    private final void dispatch(View view) {
        ((TriggerDetailFragment) owner).onClickSave(view);
    }

    public TriggerDetailSaveClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
