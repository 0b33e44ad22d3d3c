/*
 * Turns a dialog button press into a call to the LeafFirmwareUpgradeFragment's lambda$9 handler
 * with the pressing dialog and its which value.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.content.DialogInterface;

final class LeafFirmwareUpgradeLambda9OnClickListener implements DialogInterface.OnClickListener {
	private final Object fragment;

	/**
	 * The stored Object is cast per click, so giving the constructor anything but that fragment
	 * fails only once the dialog is clicked.
	 */
	private void invoke(DialogInterface dialogInterface, int id) {
        ((LeafFirmwareUpgradeFragment)this.fragment)._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafFirmwareUpgradeFragment_lambda$9(dialogInterface, id);
    }

	public LeafFirmwareUpgradeLambda9OnClickListener(Object fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		invoke(dialogInterface, id);
	}

}
