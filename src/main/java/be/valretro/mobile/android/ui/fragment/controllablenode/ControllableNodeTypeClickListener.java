/*
 * Connects ControllableNodeTypesAdapter's item-click callback to the owning
 * ControllableNodeTypeFragment, so each clicked ControllableNodeTypeEnum reaches onNodeTypeClick.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode;

import be.valretro.mobile.android.model.ControllableNodeTypeEnum;
import be.valretro.mobile.android.ui.fragment.controllablenode.adapters.ControllableNodeTypesAdapter;

final class ControllableNodeTypeClickListener implements ControllableNodeTypesAdapter.OnItemClickListener {
    private final Object owner;

    /**
     * The owner is cast on every click, so an owner that is not a ControllableNodeTypeFragment
     * throws only when a type is tapped.
     */
    private final void dispatch(ControllableNodeTypeEnum cnte) {
        ((ControllableNodeTypeFragment) owner).onNodeTypeClick(cnte);
    }

    public ControllableNodeTypeClickListener(Object owner){
        this.owner = owner;
    }

    @Override
    public final void onClicked(ControllableNodeTypeEnum cnte) {
        dispatch(cnte);
    }
}
