/*
 * Turns a view click into a call to the owning TriggerDetailFragment's onClickEdit, passing the
 * clicked view.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;

final class TriggerDetailEditClickListener implements View.OnClickListener {
    private final Object owner;

    /**
     * The owner is cast per click, so a wrong owner type fails only when clicked.
     */
    private final void dispatch(View view) {
        ((TriggerDetailFragment) owner).onClickEdit(view);
    }

    public TriggerDetailEditClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        dispatch(view);
    }
}
