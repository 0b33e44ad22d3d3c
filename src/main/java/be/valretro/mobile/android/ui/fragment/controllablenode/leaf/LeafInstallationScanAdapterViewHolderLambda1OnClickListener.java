/*
 * Forwards a click on a row view to the LeafInstallationScanAdapter.ViewHolder given at
 * construction, calling its lambda$1 handler with the clicked View.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.view.View;

final class LeafInstallationScanAdapterViewHolderLambda1OnClickListener implements View.OnClickListener {
	private final Object viewHolder;

	/**
	 * The holder is kept as Object and cast per click, so the constructor argument must be a
	 * LeafInstallationScanAdapter.ViewHolder or the click throws.
	 */
	private void invoke(View view) {
        ((LeafInstallationScanAdapter.ViewHolder)this.viewHolder)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanAdapter$ViewHolder_lambda$1(view);
    }

	public LeafInstallationScanAdapterViewHolderLambda1OnClickListener(Object viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	public void onClick(View view) {
		invoke(view);
	}

}
