/*
 * AdapterView item-click listener that passes the parent, clicked view, position and row id
 * unchanged to the owning TriggerTypeFragment's onTypeItemClicked.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import android.view.View;
import android.widget.AdapterView;

final class TriggerTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final Object owner;

    /**
     * Only the owner is cast, on every click, so a wrong owner type fails when an item is tapped.
     */
    private final void dispatch(AdapterView parent, View view, int position, long id) {
        ((TriggerTypeFragment) owner).onTypeItemClicked(parent, view, position, id);
    }

    public TriggerTypeItemClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        dispatch(parent, view, position, id);
    }
}
