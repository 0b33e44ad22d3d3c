/*
 * Forwards a dialog button click to the LeafFirmwareUpgradeFragment given at construction, passing
 * the dialog and Android's which value unchanged to the fragment's lambda$10 handler.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.content.DialogInterface;

final class LeafFirmwareUpgradeLambda10OnClickListener implements DialogInterface.OnClickListener {
	private final Object fragment;

	/**
	 * The Object field is cast on every click, so a constructor argument of another type only
	 * fails here, with a ClassCastException.
	 */
	private void invoke(DialogInterface dialogInterface, int id) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$10(dialogInterface, id);
    }

	public LeafFirmwareUpgradeLambda10OnClickListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		invoke(dialogInterface, id);
	}

}
