/*
 * Handles a dialog click by calling LeafInstallationScanFragment's static lambda$4 method with the
 * dialog and which value.
 */
package be.valretro.mobile.android.ui.fragment.controllablenode.leaf;

import android.content.DialogInterface;

final class LeafInstallationScanLambda4OnClickListener implements DialogInterface.OnClickListener {

	/**
	 * No fragment or other state is held, so one instance can serve any number of dialogs.
	 */
	private void invoke(DialogInterface dialogInterface, int id) {
        LeafInstallationScanFragment._lambda$_be_valretro_mobile_android_ui_fragment_controllablenode_leaf_LeafInstallationScanFragment_lambda$4(dialogInterface, id);
    }

	public LeafInstallationScanLambda4OnClickListener() {
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int id) {
		invoke(dialogInterface, id);
	}

}
