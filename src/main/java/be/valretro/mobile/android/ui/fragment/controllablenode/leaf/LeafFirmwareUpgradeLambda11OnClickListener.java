/*
 * Hands a dialog click to the LeafFirmwareUpgradeFragment held since construction, calling its
 * lambda$11 handler with the same dialog and which value the dialog reported.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.content.DialogInterface;

final class LeafFirmwareUpgradeLambda11OnClickListener implements DialogInterface.OnClickListener {
	private final Object fragment;

	/**
	 * The fragment is cast at click time rather than at construction, so a wrong type surfaces
	 * only when a button is pressed.
	 */
	private void invoke(DialogInterface dialogInterface, int id) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$11(dialogInterface, id);
    }

	public LeafFirmwareUpgradeLambda11OnClickListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		invoke(dialogInterface, id);
	}

}
